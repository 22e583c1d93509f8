/*
 * Runs a picture quiz on Android in which the activity hosts a runtime layout and forwards its
 * lifecycle, key and menu events, as named events through the process-wide BA object, to the
 * static handlers below. Startup waits for the first layout pass. It then builds the activity BA,
 * runs the globals initializers and raises activity_create followed by activity_resume. Each round
 * draws a random picture index, shows that picture, draws three more distinct indexes and spreads
 * the four names over four buttons. A click scores the answer and starts a short colour-flash
 * timer, and the end of that flash counts the question off and either starts the next round or
 * shows the final score. Game state sits in static fields and in fields of the instance reached
 * through mostCurrent, so every handler assumes a live current activity.
 */
package com.talretra.retro16bitquiz.com;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Instance the handlers act on. It is set in onCreate and onResume and cleared in onPause, so
	 * it is null between a pause and the next resume.
	 */
	static main mostCurrent;
	/**
	 * Guards WaitForLayout so the post-layout setup runs once per onCreate; onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether
	 * onCreate builds processBA or instead finishes an older instance.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run _process_globals at most once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created on the first onCreate and reused by every later
	 * instance.
	 */
	public static BA processBA;
    /**
     * Stays null until afterFirstLayout runs; onResume relies on that to tell a fresh create from
     * a real resume.
     */
    BA activityBA;
	ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. onCreate finishes it if it
     * is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// On the first create the process-level BA is built and the event subs are loaded from
		// this class; later creates reuse it.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.talretra.retro16bitquiz.com", "main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                Common.Log("Killing previous instance (main).");
				previous.finish();
			}
		}
		// Android requires window features to be requested before content is set, so this must
		// stay above setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		mostCurrent = this;
        // Cleared so nothing reaches the old activity BA while the new one waits for layout;
        // afterFirstLayout installs the new reference.
        processBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Polls every 5 ms until the layout has been measured; see WaitForLayout.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0. Once it has a size, it pins the
	 * measured height and width into the layout params and runs afterFirstLayout exactly once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the params to the measured pixels keeps views positioned by the loaded layout
			// from changing the root size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here. The activity BA must exist before the globals handlers create wrappers,
	 * and both globals steps must finish before activity_create, whose LoadLayout binds views into
	 * those wrappers.
	 */
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.talretra.retro16bitquiz.com", "main");
        processBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        // View ids restart from 0 for each new layout load.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Raised with isFirst as the first-time flag, and isFirst is cleared only afterwards.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one skips raising
		// resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        // With no items collected, returning false shows no menu.
        if (menuItems == null)
            return false;
        for (final B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            // The event name is lowercased, and a click raises that name plus "_click" with the
            // item title as the sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;


	}
    public static Class<?> getObject() {
		return main.class;
	}

@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Whether an activity_keypress handler exists is looked up once and cached; null means not
		// yet checked.
		if (onKeySubExist == null) {
			onKeySubExist = processBA.subExists("activity_keypress");
		}
		if (onKeySubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true consumes the key; false falls through to the default key
			// handling.
			if (res == null || res.booleanValue()) {
                return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// The cache works the same way as for key-down, but for activity_keyup.
		if (onKeyUpSubExist == null) {
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		}
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res.booleanValue())
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Stores the new intent so that getIntent returns the latest one instead of the one that
		// started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // If the pause comes before afterFirstLayout, no activity exists on the event side, so no
        // pause event is raised.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so a ResumeMessage still queued for this instance does nothing.
        mostCurrent = null;
		// Only an instance that is not finishing is remembered, so that a later create can finish
		// it.
		if (!activityBA.activity.isFinishing()) {
			previousOne = new WeakReference<Activity>(this);
		}
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted, not raised directly, so activity_resume runs after the current lifecycle
        	// call returns.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    /**
     * Holds its activity weakly and raises resume only if that activity is still mostCurrent when
     * the message runs, so a stale post from an older instance is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            Common.Log("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
		      android.content.Intent data) {
		// Passes activity results to processBA, which routes them to whatever started the request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals sub, which rebuilds the per-instance wrappers on every create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Checked exceptions from _process_globals are wrapped in RuntimeException; the flag is set
     * before the call, so a failure is not retried.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
	    	processGlobalsRun = true;
	    	try {
	    		_process_globals();
	    	} catch (Exception e) {
	    		throw new RuntimeException(e);
	    	}
        }
    }
    /**
     * Raises the lowercased event name plus "_click", with the item title as the sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
    }
    /**
     * Tri-state caches for onKeyDown and onKeyUp, where null means the sub lookup has not run yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The music player and game clock are static and created by _process_globals, so they outlive
 * activity recreation, unlike the instance wrappers.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public static anywheresoftware.b4a.objects.Timer _gametmr = null;
public anywheresoftware.b4a.objects.collections.List _flgpiclist = null;
public anywheresoftware.b4a.objects.collections.List _picname = null;
public anywheresoftware.b4a.objects.collections.List _tpic = null;
/**
 * Set when a draw in _tiragepic repeats a picture already shown, so that the outer call shows
 * nothing.
 */
public static boolean _nombre_deja_tire = false;
/**
 * Stays false until the first picture has been drawn after a create; while false, _tiragepic skips
 * the repeat check.
 */
public static boolean _tirage_1er_chiffre = false;
public anywheresoftware.b4a.objects.SpinnerWrapper _levelspinner = null;
/**
 * Number of questions per game, chosen in the spinner; activity_create sets the default of 10.
 */
public static int _storequestion = 0;
public anywheresoftware.b4a.objects.collections.List _storepicname = null;
/**
 * Four drawn picture indexes, where _nom1 is the correct answer and the others are wrong choices.
 */
public static int _nom1 = 0;
public static int _nom2 = 0;
public static int _nom3 = 0;
public static int _nom4 = 0;
public static int _nomindex = 0;
public static int _fla = 0;
public static int _pica = 0;
public static int _picb = 0;
public static int _picc = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _backbtn = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _flaga = null;
public anywheresoftware.b4a.objects.ButtonWrapper _startbtn = null;
public anywheresoftware.b4a.objects.PanelWrapper _gamepnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _intropnl = null;
/**
 * Hidden label holding the correct name, which _noms_click compares against the clicked button's
 * text.
 */
public anywheresoftware.b4a.objects.LabelWrapper _flgalbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _flnamelbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _flgtitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _winlbl = null;
public static int _touchsound = 0;
public static int _winsound = 0;
/**
 * Per-game counters: score, good answers, questions left and wrong answers.
 */
public static int _score = 0;
public static int _repcount = 0;
public static int _nbquestion = 0;
public static int _fautes = 0;
public anywheresoftware.b4a.objects.LabelWrapper _scorelbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _questionlbl = null;
public anywheresoftware.b4a.objects.AnimationWrapper _anim1 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animwin = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animleft = null;
public anywheresoftware.b4a.objects.ButtonWrapper _noma = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nomb = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nomc = null;
public anywheresoftware.b4a.objects.ButtonWrapper _infobtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _xitbtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _versionlabel = null;
public static String _storeversion = "";
public anywheresoftware.b4a.objects.ButtonWrapper _nomd = null;
public anywheresoftware.b4a.objects.Timer _wintmr = null;
/**
 * Tick counters for the win and lost flash timers; _nextround resets both.
 */
public static int _cnt = 0;
public anywheresoftware.b4a.objects.Timer _losttmr = null;
public static int _lostcounter = 0;
public anywheresoftware.b4a.objects.LabelWrapper _goodlbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _wronglbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _timelbl = null;
/**
 * Elapsed game time, shown as minutes:seconds by _gametmr_tick.
 */
public static int _timesec = 0;
public static int _timemin = 0;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
/**
 * Sound ids returned by SoundPool Load, passed later to Play.
 */
public static int _winsnd = 0;
public static int _lostsnd = 0;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loading the layout binds its views to the wrappers that _globals created, so it must come before
// any view access below.
mostCurrent._activity.LoadLayout("16bit",mostCurrent.activityBA);
mostCurrent._versionlabel.setText((Object)("V1.0"));
mostCurrent._storeversion = mostCurrent._versionlabel.getText();
// Both flash timers tick every 100 ms and the game clock every 1000 ms; all start disabled until a
// round enables them.
mostCurrent._wintmr.Initialize(processBA,"wintmr",100);
mostCurrent._wintmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._losttmr.Initialize(processBA,"losttmr",100);
mostCurrent._losttmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_gametmr.Initialize(processBA,"gametmr",1000);
_gametmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._flgpiclist.Initialize();
mostCurrent._picname.Initialize();
mostCurrent._storepicname.Initialize();
mostCurrent._tpic.Initialize();
_mp.Initialize2(processBA,"MP");
// The SoundPool plays at most 8 streams at once.
mostCurrent._sp.Initialize((int)(8));
_winsnd = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"klore.wav");
_lostsnd = mostCurrent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"klore2.wav");
// picture files, index-aligned with the game names below
mostCurrent._flgpiclist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1bea.png","1bio.png","1bob.png","1brun.png","1capb.png","1enc.png","1full.png","1golr.png","1hyb.png","1ika.png","1jam.jpg","1jug.png","1knim.png","1mar.png","1mau.png","1otw.png","1rolt.png","1sap.png","1sec.jpg","1sha.png","1swi.png","1tun.png","1wra.png","1xen.png","2ago.jpg","2ala.png","2ame.png","2awe.png","2blo.png","2bug.png","2cad.png","2clow.png","2col.png","2dark.jpg","2den.png","2dog.png","2dri.png","2elvi.png","2esc.png","2fa18.png","2fire.png","2fireb.png","2flasb.png","2frig.png","2ftank.png","2gng.png","2gunsh.png","2jim.png","2lea.png","2lio.png","2nick.png","2oups.png","2pan.png","2tok.png","2unr.png","ada.png","ano.png","api.png","atr.png","bav.png","bgos.png","bomb.png","brub.png","cc3.png","ch2.png","cry.png","curs.jpg","defc.png","dml.png","eli.png","eme.png","firi.png","floo.png","gar.png","gia.png","gold.png","gra.png","hoi.png","hun.png","ik.png","itc.png","jag.png","jet.png","jump.png","kat.png","lem.png","litp.png","lot2.png","mrn.png","neb.png","nors.png","osc.png","par.png","pop.png","por.png","pre.png","qua.png","ric.png","rod.png"}));
// Entry i here names picture i of _flgpiclist, so the right answer is the name at the picture's
// own index.
mostCurrent._picname.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"SHADOW OF THE BEAST","BIO CHALLENGE","BOB MORANE","BIG RUN","CAPTAIN BLOOD","ENCHANTED LAND","FULL CONTACT","GOLD RUNNER","HYBRIS","IKARI WARRIORS","SEVEN GATES OF JAMBALA","JUG","NIGHTMARE","MARBLE MADNESS","MAUPITI ISLAND","OTHER THE WORLD","ROLLING THUNDER","SAPIENS","SECRET OF MONKEY ISLAND","CHAMBERS OF SHAOLIN","SIDE WINDER","THUNDER CATS","WRATH OF THE DEMON","XENON","AGONY","ALADDIN MAGIC LAMP","AMEGAS","AWESOME","BLOOD MONEY","BUGGY BOY","CADAVER","CLOWN O MANIA","COLORADO","DARK SEED","DENARIS","DOGS OF WAR","DRIVING FORCE","ELVIRA","ESCAPE FROM GOLDITZ","FA18 INTERCEPTOR","FIRE AND FORGET","FIRE AND BRIMSTONE","FLASHBACK","FRIGHT NIGHT","FUTURE TANK","GHOST'N GOBLINS","GUNSHIP 2000","JIM POWER","LEANDER","LIONHEARTH","NICKY BOOM","OUPSS UP","PANG","TOKI","UNREAL","ADAMS FAMILY","ANOTHER WORLD","APIDYA","A TRAIN","BATTLE VALLEY","BUBBLE GHOST","BOMBUZAL","BURNING RUBBER","CRAZY CARS 3","CHUCKIE EGG 2","CRYSTAL HAMMER","CURSE OF ENCHANTIA","DEFENDER OF THE CROWN","MAGIC LAND DIZZY","ELITE","EMERAL MINE","FIRE AND ICE","FLOOD","GARISSON","GREAT GIANA SISTER","GOLDEN AXE","GRAVITY FORCE","HOI","HUNTER","INTERNATIONAL KARATE+","IT CAME FROM DESERT","JAGUAR XJ220","JETSET WILLY","JUMPING JACKSON","KATAKIS","LEMMINGS","LITTLE PUFF","LOTUS TURBO CHALLENGE 2","MR NUTS","NEBULUS","NORTH AND SOUTH","OSCAR","PARASOL STAR","POPULOUS","PORT OF CALL","PREDATOR","QUARTZ","RICK DANGEROUS","RODLAND"}));
// Spinner options; the default of 10 below matches the first entry until the user picks another.
mostCurrent._levelspinner.Add("10");
mostCurrent._levelspinner.Add("20");
mostCurrent._levelspinner.Add("50");
mostCurrent._levelspinner.Add("100");
_storequestion = (int)(10);
// Scales the picture from 0 to full size about its centre over 500 ms each time a new picture is
// shown.
mostCurrent._anim1.InitializeScaleCenter(mostCurrent.activityBA,"",(float)(0),(float)(0),(float)(1),(float)(1),(android.view.View)(mostCurrent._flaga.getObject()));
mostCurrent._anim1.setDuration(500);
mostCurrent._anim1.setRepeatCount((int)(0));
mostCurrent._anim1.setRepeatMode(android.view.animation.Animation.RESTART);
// Fades a view from opaque to transparent over 1500 ms; it runs on all four answer buttons after
// any answer.
mostCurrent._animwin.InitializeAlpha(mostCurrent.activityBA,"",(float)(1),(float)(0));
mostCurrent._animwin.setDuration(1500);
mostCurrent._animwin.setRepeatCount((int)(0));
mostCurrent._animwin.setRepeatMode(android.view.animation.Animation.RESTART);
mostCurrent._animleft.InitializeScaleCenter(mostCurrent.activityBA,"",(float)(1),(float)(1),(float)(0),(float)(0),(android.view.View)(mostCurrent._flaga.getObject()));
mostCurrent._animleft.setDuration(500);
mostCurrent._animleft.setDuration(0);
mostCurrent._animleft.setRepeatMode(android.view.animation.Animation.RESTART);
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","YOUR_AD_UNIT_ID");
// The ad view is placed at the top-left of the intro panel, 320 by 50 dip.
mostCurrent._intropnl.AddView((android.view.View)(mostCurrent._adview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)));
mostCurrent._adview1.LoadAd();
// The intro panel shows first; _initialisation swaps the two panels when a game starts.
mostCurrent._gamepnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Amegas_005.mp3");
_mp.setLooping(anywheresoftware.b4a.keywords.Common.True);
_mp.Play();
// Reset so the first draw after this create skips the repeat check against tpic.
_tirage_1er_chiffre = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Only Back is handled here, and every other key returns false for default handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
int _answer = anywheresoftware.b4a.keywords.Common.Msgbox2("Dou you want to Quit 16 Bit Retro Quizz ?","","Quit","","Cancel",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Responses map in order: NEGATIVE (the Cancel button) to 0, CANCEL to 1 and POSITIVE (Quit) to 2.
switch (BA.switchObjectToInt(_answer,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: 
// Returning true consumes Back, so the activity stays open.
return anywheresoftware.b4a.keywords.Common.True;
case 1: 
return anywheresoftware.b4a.keywords.Common.True;
case 2: 
// Quit stops and releases the player and finishes the activity, then falls through to return
// false.
_mp.Stop();
_mp.Release();
mostCurrent._activity.Finish();
 break;
}
;
 };
return false;
}
/**
 * Music and the game clock follow the activity lifecycle. The clock is re-enabled on a resume
 * during a game, where the music that START stopped stays off; a quit has released the player.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (!_userclosed) { 
_mp.Pause();
 };
// The game clock stops on every pause, so time spent away is not counted.
_gametmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
if (mostCurrent._gamepnl.getVisible()) { 
_gametmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_mp.Play();
 };
return "";
}
public static String  _backbtn_click() throws Exception{
// Returns to the intro panel; Load replaces the player's current source before Play starts the new
// track.
mostCurrent._gamepnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._intropnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Jmitch.mp3");
_mp.Play();
return "";
}
public static String  _gametmr_tick() throws Exception{
// Runs once per second while a round is active. _timesec is the count shown after the colon and
// wraps at 60. For example, the 60th tick shows "0:60" and then at once "1:0". Values are not
// zero-padded, so the label reads "1:5", not "1:05".
_timesec = (int)(_timesec+1);
mostCurrent._timelbl.setText(_timemin+":"+_timesec);
if (_timesec>59) { 
_timesec = (int)(0);
_timemin = _timemin+1;
mostCurrent._timelbl.setText(_timemin+":"+_timesec);
 };
return "";
}
public static String  _globals() throws Exception{
// Rebuilds every per-instance wrapper and resets the static counters. It runs before each
// activity_create, so a recreated activity starts with fresh lists and views. _mp and _gametmr are
// not touched here.
mostCurrent._flgpiclist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._picname = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._tpic = new anywheresoftware.b4a.objects.collections.List();
_nombre_deja_tire = false;
_tirage_1er_chiffre = false;
mostCurrent._levelspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_storequestion = 0;
mostCurrent._storepicname = new anywheresoftware.b4a.objects.collections.List();
_nom1 = 0;
_nom2 = 0;
_nom3 = 0;
_nom4 = 0;
_nomindex = 0;
_fla = 0;
_pica = 0;
_picb = 0;
_picc = 0;
mostCurrent._backbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._flaga = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._startbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._gamepnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._intropnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._flgalbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._flnamelbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._flgtitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._winlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_touchsound = 0;
_winsound = 0;
_score = 0;
_repcount = 0;
_nbquestion = 0;
_fautes = 0;
mostCurrent._scorelbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._questionlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._anim1 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._animwin = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._animleft = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._noma = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._nomb = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._nomc = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._infobtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._xitbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._versionlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._storeversion = "";
mostCurrent._nomd = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._wintmr = new anywheresoftware.b4a.objects.Timer();
_cnt = 0;
mostCurrent._losttmr = new anywheresoftware.b4a.objects.Timer();
_lostcounter = 0;
mostCurrent._goodlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._wronglbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._timelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_timesec = 0;
_timemin = 0;
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_winsnd = 0;
_lostsnd = 0;
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
return "";
}
public static String  _infobtn_click() throws Exception{
// Shows the version text copied from the label in activity_create.
anywheresoftware.b4a.keywords.Common.Msgbox("16 Bit Retro Quizz "+mostCurrent._storeversion,"ACME Games 2011",mostCurrent.activityBA);
return "";
}
/**
 * Starts a game by resetting every counter and label, swapping to the game panel and drawing the
 * first round.
 */
public static String  _initialisation() throws Exception{
// forget the pictures already used
mostCurrent._tpic.Initialize();
_score = (int)(0);
mostCurrent._scorelbl.setText((Object)("SCORE: "+BA.NumberToString(_score)));
_repcount = (int)(0);
// The spinner value is copied at start, so changing it mid-game only affects the next game. For
// example, choosing 20 gives 20 rounds.
_nbquestion = _storequestion;
_fautes = (int)(0);
_timesec = (int)(0);
_timemin = 0;
mostCurrent._timelbl.setText(_timemin+":"+_timesec);
mostCurrent._questionlbl.setText((Object)(_nbquestion));
mostCurrent._goodlbl.setText((Object)(_repcount));
mostCurrent._wronglbl.setText((Object)(_fautes));
mostCurrent._intropnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gamepnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._winlbl.setText((Object)("FIND GAME NAME"));
mostCurrent._flaga.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_nextround();
return "";
}
public static String  _levelspinner_itemclick(int _position,Object _value) throws Exception{
// The item value is the option text, so "50" becomes 50; it takes effect at the next START.
_storequestion = (int)(BA.ObjectToNumber(_value));
return "";
}
/**
 * Runs every 100 ms after a wrong answer and flashes the result label in a random colour, each
 * channel from 1 to 254. The 11th tick, about 1.1 s in, stops the timer and counts the question
 * off.
 */
public static String  _losttmr_tick() throws Exception{
mostCurrent._winlbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int)(1),(int)(255)),anywheresoftware.b4a.keywords.Common.Rnd((int)(1),(int)(255)),anywheresoftware.b4a.keywords.Common.Rnd((int)(1),(int)(255))));
_lostcounter = (int)(_lostcounter+1);
if (_lostcounter>10) { 
mostCurrent._losttmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_nbquestion = (int)(_nbquestion-1);
mostCurrent._questionlbl.setText((Object)(_nbquestion));
// When no questions are left, a dialog shows the totals and the elapsed time. RESTART starts a new
// game; any other response leaves the game panel as it is.
if (_nbquestion==0) { 
int _ff = anywheresoftware.b4a.keywords.Common.Msgbox2("GAME OVER : Score "+BA.NumberToString(_score)+"  Wrong "+BA.NumberToString(_fautes)+" Good "+BA.NumberToString(_repcount)+" Time "+BA.NumberToString(_timemin)+":"+BA.NumberToString(_timesec),"","RESTART","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_ff!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else {
_initialisation();
 };
 }else {
// Otherwise the next round is drawn.
_nextround();
 };
 };
return "";
}
public static String  _nextround() throws Exception{
// Both flash counters are reset so the next flash counts from zero, whichever timer ends the
// round.
_cnt = (int)(0);
_lostcounter = (int)(0);
_gametmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Draws the picture and the four names; the buttons are re-enabled only after that.
_tiragepic();
mostCurrent._winlbl.setText((Object)("FIND GAME NAME"));
mostCurrent._noma.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nomb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nomc.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nomd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shared click handler for the four answer buttons; Sender yields the button that was pressed.
 */
public static String  _noms_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _sbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_sbtn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the hidden label holds the name of the shown picture
if (_sbtn.getText().equals(mostCurrent._flgalbl.getText())) { 
mostCurrent._sp.Play(_winsnd,1,1,0,0,1);
mostCurrent._winlbl.setText((Object)("GOOD"));
// A correct answer adds 10 points, and a wrong one leaves the score unchanged.
_score = (int)(_score+10);
mostCurrent._scorelbl.setText((Object)("SCORE: "+BA.NumberToString(_score)));
_repcount = (int)(_repcount+1);
mostCurrent._goodlbl.setText((Object)(_repcount));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._noma.getObject()));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._nomb.getObject()));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._nomc.getObject()));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._nomd.getObject()));
// All four buttons are disabled during the flash so the same round cannot be answered twice.
mostCurrent._noma.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nomb.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nomc.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nomd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The win timer ends the round after its flash; see _wintmr_tick.
mostCurrent._wintmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._sp.Play(_lostsnd,1,1,0,0,1);
mostCurrent._winlbl.setText((Object)("WRONG"));
_fautes = (int)(_fautes+1);
mostCurrent._wronglbl.setText((Object)(_fautes));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._noma.getObject()));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._nomb.getObject()));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._nomc.getObject()));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._nomd.getObject()));
mostCurrent._noma.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nomb.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nomc.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nomd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._losttmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _process_globals() throws Exception{
// Created once per process through initializeProcessGlobals.
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_gametmr = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _replace1() throws Exception{
// spread the four drawn names over the four buttons, each name once
_nomindex = anywheresoftware.b4a.keywords.Common.Rnd((int)(0),(int)(4));
// _storepicname holds the four indexes, and a random position from 0 to 3 picks one. For example,
// with [12, 3, 40, 77] and position 2, the button shows the name at index 40.
mostCurrent._noma.setText(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))));
_replace2();
return "";
}
public static String  _replace2() throws Exception{
_nomindex = anywheresoftware.b4a.keywords.Common.Rnd((int)(0),(int)(4));
mostCurrent._nomb.setText(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))));
// Names are compared as text, and a clash with button A redraws B by recursion. Each try clashes
// with chance 1/4.
if (!mostCurrent._nomb.getText().equals(mostCurrent._noma.getText())) { 
mostCurrent._nomb.setText(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))));
_replace3();
 }else {
_replace2();
 };
return "";
}
public static String  _replace3() throws Exception{
_nomindex = anywheresoftware.b4a.keywords.Common.Rnd((int)(0),(int)(4));
mostCurrent._nomc.setText(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))));
// Button C must differ from A and B, so each try clashes with chance 2/4 and recurses.
if (!mostCurrent._nomc.getText().equals(mostCurrent._nomb.getText()) && !mostCurrent._nomc.getText().equals(mostCurrent._noma.getText())) { 
mostCurrent._nomc.setText(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))));
_replace4();
 }else {
_replace3();
 };
return "";
}
public static String  _replace4() throws Exception{
_nomindex = anywheresoftware.b4a.keywords.Common.Rnd((int)(0),(int)(4));
mostCurrent._nomd.setText(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))));
// Only one of the four names is left for D, so a try matches it with chance 1/4. On a clash,
// control goes to _replace3, which redraws C and then D again.
if (!mostCurrent._nomd.getText().equals(mostCurrent._nomc.getText()) && !mostCurrent._nomd.getText().equals(mostCurrent._nomb.getText()) && !mostCurrent._nomd.getText().equals(mostCurrent._noma.getText())) { 
mostCurrent._nomd.setText(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))));
 }else {
_replace3();
 };
return "";
}
public static String  _startbtn_click() throws Exception{
// Sets up the game first and then stops the intro music.
_initialisation();
_mp.Stop();
return "";
}
public static String  _tirage2() throws Exception{
// draw three other distinct indexes as wrong answers
_nom2 = anywheresoftware.b4a.keywords.Common.Rnd(0,99);
if (_nom2!=_nom1) { 
_tirage3();
 }else {
_tirage2();
 };
return "";
}
public static String  _tirage3() throws Exception{
_nom3 = anywheresoftware.b4a.keywords.Common.Rnd(0,99);
// Must differ from both earlier indexes before the fourth draw.
if (_nom3!=_nom2 && _nom3!=_nom1) { 
_tirage4();
 }else {
_tirage3();
 };
return "";
}
public static String  _tirage4() throws Exception{
_nom4 = anywheresoftware.b4a.keywords.Common.Rnd(0,99);
// Only when all four indexes are distinct are they stored and placed on the buttons.
if (_nom4!=_nom3 && _nom4!=_nom2 && _nom4!=_nom1) { 
_tirageok();
 }else {
_tirage4();
 };
return "";
}
public static String  _tirageok() throws Exception{
mostCurrent._storepicname.Initialize();
// Stored with the correct index first; _replace1 through _replace4 read them back by position.
mostCurrent._storepicname.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{_nom1,_nom2,_nom3,_nom4}));
_nomindex = anywheresoftware.b4a.keywords.Common.Rnd((int)(0),(int)(4));
_replace1();
return "";
}
/**
 * Picks the picture for a round. _nom1 is the index into both _flgpiclist and _picname, so the two
 * lists must stay the same length and order. Rnd excludes its upper bound, so draws run from 0 to
 * 98 and both lists need at least 99 entries. Once every picture has been shown in a game, tpic
 * is emptied, so that a game longer than the list goes on with pictures shown before.
 */
public static String  _tiragepic() throws Exception{
// Checked before drawing, so the list of shown pictures is reset only once it has reached the
// number of pictures.
if (mostCurrent._tpic.getSize()>=mostCurrent._flgpiclist.getSize()) { 
mostCurrent._tpic.Initialize();
 };
_nom1 = anywheresoftware.b4a.keywords.Common.Rnd(0,99);
_nombre_deja_tire = anywheresoftware.b4a.keywords.Common.False;
// Skipped on the first draw after a create, when there is nothing yet to compare against.
if (_tirage_1er_chiffre) { 
// draw again if this picture was already shown in the current game
final int limit = mostCurrent._tpic.getSize()-1;
// Scans every index already shown in this game; a match redraws by recursion, and the nested call
// shows its own picture.
for (int _i = 0; _i <= limit; _i++) {
if (_nom1==BA.ObjectToNumber(mostCurrent._tpic.Get(_i))) { 
_tiragepic();
// Set after the nested draw, which clears it, so that this call shows no second picture.
_nombre_deja_tire = anywheresoftware.b4a.keywords.Common.True;
 };
 }
if (!_nombre_deja_tire) { 
mostCurrent._tpic.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{_nom1}));
mostCurrent._flgalbl.setText((Object)(_nom1));
// The bitmap is loaded from assets by the file name at the same index as the answer name.
mostCurrent._flaga.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),String.valueOf(mostCurrent._flgpiclist.Get(_nom1))).getObject());
mostCurrent._flgalbl.setText((Object)(mostCurrent._picname.Get(_nom1)));
mostCurrent._anim1.Start((android.view.View)(mostCurrent._flaga.getObject()));
// After the picture, the three wrong choices are drawn and all four names placed.
_tirage2();
return "";
 }else {
_nombre_deja_tire = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
// Path of the first draw: the flag is set so every later draw is checked for repeats.
_tirage_1er_chiffre = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._tpic.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{_nom1}));
mostCurrent._flgalbl.setText((Object)(_nom1));
mostCurrent._flaga.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),String.valueOf(mostCurrent._flgpiclist.Get(_nom1))).getObject());
mostCurrent._flgalbl.setText((Object)(mostCurrent._picname.Get(_nom1)));
mostCurrent._anim1.Start((android.view.View)(mostCurrent._flaga.getObject()));
_tirage2();
return "";
}
/**
 * Same as _losttmr_tick but runs after a correct answer, counting with _cnt; its 11th tick ends
 * the round.
 */
public static String  _wintmr_tick() throws Exception{
mostCurrent._winlbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int)(1),(int)(255)),anywheresoftware.b4a.keywords.Common.Rnd((int)(1),(int)(255)),anywheresoftware.b4a.keywords.Common.Rnd((int)(1),(int)(255))));
_cnt = (int)(_cnt+1);
if (_cnt>10) { 
mostCurrent._wintmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_nbquestion = (int)(_nbquestion-1);
mostCurrent._questionlbl.setText((Object)(_nbquestion));
if (_nbquestion==0) { 
int _ff = anywheresoftware.b4a.keywords.Common.Msgbox2("GAME OVER : Score "+BA.NumberToString(_score)+"  Wrong "+BA.NumberToString(_fautes)+" Good "+BA.NumberToString(_repcount)+" Time "+BA.NumberToString(_timemin)+":"+BA.NumberToString(_timesec),"","RESTART","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_ff!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else {
_initialisation();
 };
 }else {
_nextround();
 };
 };
return "";
}
public static String  _xitbtn_click() throws Exception{
// Yes stops and releases the player and finishes the activity; No returns without changing
// anything.
int _answer = anywheresoftware.b4a.keywords.Common.Msgbox2("Quit 16 Bit Retro Quizz ?","Quit  ?","Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_mp.Stop();
_mp.Release();
mostCurrent._activity.Finish();
 }else {
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
}
