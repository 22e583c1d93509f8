/*
 * An Android activity that runs a picture quiz: each round shows one picture from a fixed asset
 * list together with four name buttons, and one of those names matches the picture. The lifecycle
 * callbacks first build a process-wide BA. Once the layout has a nonzero width they build an
 * activity BA and raise named events such as "activity_create", which processBA resolves to the
 * lower-case methods of the same name that loadHtSubs found on this class. START calls
 * _initialisation, which resets the counters and calls _nextround; that draws the shown picture in
 * _tiragepic, three distinct other indexes in _tirage2 to _tirage4, and puts the four names on
 * buttons through _replace1 to _replace4. A click in _noms_click scores the answer and starts
 * wintmr or losttmr, whose eleventh tick either starts the next round or ends the game. All of
 * these methods share state through static fields and through the fields of mostCurrent.
 */
package com.talretra.retro16bitquiz;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance currently in front: set in onCreate and onResume, cleared in onPause. The
	 * static event handlers reach every view through it, so they rely on it being non-null while
	 * they run.
	 */
	static main mostCurrent;
	/**
	 * Guards WaitForLayout so that afterFirstLayout runs once per onCreate; onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout of the process finishes; it decides whether onCreate
	 * builds processBA and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Makes _process_globals run at most once per process, so the static player and game timer it
     * creates outlive activity recreation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, built from the application context on the first onCreate
	 * only.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity and its layout; it stays null until afterFirstLayout,
	 * and onResume relies on that to tell whether creation has finished.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later non-first onCreate
     * finishes it, so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the handler lookup; null means the lookup has not been done yet, so
     * subExists runs only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	

@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first added item; onCreateOptionsMenu treats a null list as
		// "no menu".
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false when no items were added tells Android to show no options menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem item : menuItems) {
			android.view.MenuItem mi = menu.add(item.title);
			if (item.drawable != null)
				mi.setIcon(item.drawable);
			// The event name is lower-cased with BA.cul, so the raised "<name>_click" event
			// matches the lower-case handler names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
	    // Forwards activity results to processBA, which routes them to whatever started the
	    // request.
	    processBA.onActivityResult(requestCode, resultCode, data);
	}
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA, loads the handler table and
        // records the display density; later creations reuse all three.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.talretra.retro16bitquiz", "main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// Finishes a stale paused instance, so that two copies of the activity never share the
			// static state below.
			if (p != null && p != this) {
                Common.Log("Killing previous instance (main).");
				p.finish();
			}
		}
		// requestFeature must be called before setContentView adds content, which is why the
		// window setup comes first.
		if (!includeTitle) {
           getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen)
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        mostCurrent = this;
        // Drops the weak link to a previous instance's BA until afterFirstLayout sets a new one.
        processBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The new layout has not been measured yet, so creation continues in WaitForLayout instead
        // of here.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then runs afterFirstLayout once; if
	 * measuring takes 12 ms, it checks at about 5, 10 and 15 ms and acts on the third check.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params as absolute pixel values before any
			// views are loaded into the layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here: the activity BA must exist before the ActivityWrapper is built, and both
	 * _process_globals (player, game timer) and _globals (view wrappers) must have run before
	 * activity_create uses them.
	 */
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.talretra.retro16bitquiz", "main");
        processBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        // Restarts view id numbering for the views that the layout load is about to create.
        ViewWrapper.lastId = 0;
        
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared, so activity_create sees true only on the first
        // creation in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the activity paused while activity_create ran, onPause cleared mostCurrent, so the
		// resume event is left to the onResume that follows.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}

@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a destroyed instance is never finished again by a later
		// onCreate.
		previousOne = null;
	}
@Override 
	public void onNewIntent(android.content.Intent intent) {
		// Stores the new intent so that later getIntent calls return it rather than the one that
		// created the activity.
		this.setIntent(intent);
    }
@Override 
	public void onPause() {
		super.onPause();
        // Paused before afterFirstLayout ran: no create event was raised, so no pause event is
        // raised either.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is passed as UserClosed; _activity_pause uses it to leave the player alone
        // when the user is quitting.
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is merely backgrounded is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // When activityBA is still null, afterFirstLayout raises activity_resume itself, so
        // posting here would raise it twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    /**
     * Holds the activity weakly so that a pending message does not keep a destroyed activity
     * alive; run drops the message if another instance became current or this one paused first.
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
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// The handler lookup runs once and is cached, because this runs on every key press.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A true or null result consumes the key; false falls through to Android's default
			// handling. For the back key, _activity_keypress returns true on Cancel, which blocks
			// the default finish, and returns false after Quit, so the default handling also runs.
			if (res == null || res.booleanValue())
			    return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same lookup caching and consume rule as onKeyDown, for the "activity_keyup" handler.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res.booleanValue())
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

			private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
    	this.eventName = eventName;
    }
		public boolean onMenuItemClick(android.view.MenuItem item) {
            
            // The menu item's title is passed as the event sender; returning true marks the click
            // as handled.
            processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Raises "globals", which runs _globals on every creation. That gives each instance fresh view
	 * wrappers but also zeroes the static counters, including _storequestion, which
	 * _activity_create then sets back to 10.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            // The checked exception from _process_globals is wrapped so that callers without a
            // throws clause can invoke this.
            try {
                _process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
public Common __c = null;
/**
 * Asset file names of the quiz pictures, index-aligned with _picname: entry i of both lists
 * describes the same picture.
 */
public List _flgpiclist = null;
public List _picname = null;
/**
 * Indexes already shown in the current game; _initialisation empties it and _tiragepic checks new
 * draws against it.
 */
public List _tpic = null;
/**
 * Set by _tiragepic after a nested redraw has already shown a picture, so the outer call shows
 * nothing.
 */
public static boolean _nombre_deja_tire = false;
/**
 * False until the first picture after activity_create is drawn; while it is false, _tiragepic
 * skips the duplicate check.
 */
public static boolean _tirage_1er_chiffre = false;
/**
 * Number of questions per game: 10 after activity_create, or 10 to 90 as chosen in
 * _levelbtn_click.
 */
public static int _storequestion = 0;
/**
 * The four indexes of the current round, in the order _nom1 to _nom4; _nom1 is the picture shown
 * and the other three are the wrong answers.
 */
public List _storepicname = null;
public static int _nom1 = 0;
public static int _nom2 = 0;
public static int _nom3 = 0;
public static int _nom4 = 0;
/**
 * Random position 0 to 3 inside _storepicname, picked again by each _replace method.
 */
public static int _nomindex = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _backbtn = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _flaga = null;
public anywheresoftware.b4a.objects.ButtonWrapper _startbtn = null;
public static int _fla = 0;
public static int _pica = 0;
public static int _picb = 0;
public static int _picc = 0;
public anywheresoftware.b4a.objects.PanelWrapper _gamepnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _intropnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _flgalbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _flnamelbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _flgtitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _winlbl = null;
public static int _touchsound = 0;
public static int _winsound = 0;
/**
 * Ten points per correct answer.
 */
public static int _score = 0;
public static int _repcount = 0;
/**
 * Questions left in this game; each ending answer timer lowers it by one, and the game ends when
 * it reaches 0.
 */
public static int _nbquestion = 0;
public static int _fautes = 0;
public anywheresoftware.b4a.objects.LabelWrapper _scorelbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _questionlbl = null;
public anywheresoftware.b4a.objects.AnimationWrapper _anim1 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animwin = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animleft = null;
public anywheresoftware.b4a.objects.AnimationWrapper _logoanim = null;
public CanvasWrapper _cnvlogo = null;
public CanvasWrapper _cnvlogo2 = null;
public CanvasWrapper _cnvtext = null;
public anywheresoftware.b4a.objects.Timer _barretimer = null;
/**
 * Top edge of the bar bitmap rectangle, moved 4 px per barretimer tick.
 */
public static int _barrey = 0;
public CanvasWrapper.RectWrapper _rect1 = null;
public CanvasWrapper.BitmapWrapper _bitmap1 = null;
/**
 * Static, so the music player outlives activity recreation; it is created once in
 * _process_globals.
 */
public static MediaPlayerWrapper _mp = null;
public static Timer _gametmr = null;
/**
 * Tick counter of wintmr; _lostcounter plays the same role for losttmr, and _nextround resets
 * both.
 */
public static int _cnt = 0;
public static int _lostcounter = 0;
public static int _timesec = 0;
public static int _timemin = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _noma = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nomb = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nomc = null;
public anywheresoftware.b4a.objects.ButtonWrapper _infobtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _xitbtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _versionlabel = null;
public static String _storeversion = "";
public anywheresoftware.b4a.objects.ButtonWrapper _nomd = null;
public anywheresoftware.b4a.objects.Timer _wintmr = null;
public anywheresoftware.b4a.objects.Timer _losttmr = null;
public anywheresoftware.b4a.objects.LabelWrapper _goodlbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _wronglbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _timelbl = null;
public SoundPoolWrapper _sp = null;
public static int _winsnd = 0;
public static int _lostsnd = 0;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _infobackbtn = null;
public anywheresoftware.b4a.objects.PanelWrapper _infopanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _infologo = null;
public anywheresoftware.b4a.objects.PanelWrapper _barrepanel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _barrepanel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _scrollpanel = null;
/**
 * X position of the scrolling text, moved 4 px to the left per barretimer tick.
 */
public static int _scrollx = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _levelbtn = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog _lvl = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The "16bit" layout must define views whose names match these fields, because the layout load
// fills the wrappers that _globals created.
mostCurrent._activity.LoadLayout("16bit",mostCurrent.activityBA);
mostCurrent._versionlabel.setText(BA.ObjectToCharSequence("V1.1"));
_storeversion = mostCurrent._versionlabel.getText();
// Both answer timers tick every 100 ms, and the game clock ticks every 1000 ms; all three stay off
// until a round starts.
mostCurrent._wintmr.Initialize(processBA,"wintmr",100);
mostCurrent._wintmr.setEnabled(Common.False);
mostCurrent._losttmr.Initialize(processBA,"losttmr",100);
mostCurrent._losttmr.setEnabled(Common.False);
_gametmr.Initialize(processBA,"gametmr",1000);
_gametmr.setEnabled(Common.False);
mostCurrent._flgpiclist.Initialize();
mostCurrent._picname.Initialize();
mostCurrent._storepicname.Initialize();
mostCurrent._tpic.Initialize();
_mp.Initialize2(processBA,"MP");
// The sound pool plays up to 8 streams at once; each Load returns the id that _noms_click later
// passes to Play.
mostCurrent._sp.Initialize((int) (8));
_winsnd = (int) (mostCurrent._sp.Load(Common.File.getDirAssets(),"win2.wav"));
_lostsnd = (int) (mostCurrent._sp.Load(Common.File.getDirAssets(),"lost2.wav"));
// picture files, in the same order as the game names below
mostCurrent._flgpiclist.AddAll(Common.ArrayToList(new String[]{"1bea.png","1bio.png","1bob.png","1brun.png","1capb.png","1enc.png","1full.png","1golr.png","1hyb.png","1ika.png","1jam.jpg","1jug.png","1knim.png","1mar.png","1mau.png","1otw.png","1rolt.png","1sap.png","1sec.jpg","1sha.png","1swin.png","1tun.png","1wra.png","1xen.png","2ago.jpg","2ala.png","2ame.png","2awe.png","2blo.png","2bug.png","2cad.png","2clow.png","2col.png","2dark.jpg","2den.png","2dog.png","2dri.png","2elvi.png","2esc.png","2fa18.png","2fire.png","2fireb.png","2flasb.png","2frig.png","2ftank.png","2gng.png","2gunsh.png","2jim.png","2lea.png","2lio.png","2nick.png","2oups.png","2pan.png","2tok.png","2unr.png","ada.png","ano.png","api.png","atr.png","bav.png","bgos.png","bomb.png","brub.png","cc3.png","ch2.png","cry.png","curs.jpg","defc.png","dml.png","eli.png","eme.png","firi.png","floo.png","gar.png","gia.png","gold.png","gra.png","hoi.png","hun.png","ik.png","itc.png","jag.png","jet.png","jump.png","kat.png","lem.png","litp.png","lot2.png","mrn.png","neb.png","nors.png","osc.png","par.png","pop.png","por.png","pre.png","qua.png","ric.png","rod.png"}));
mostCurrent._picname.AddAll(Common.ArrayToList(new String[]{"SHADOW OF THE BEAST","BIO CHALLENGE","BOB MORANE","BIG RUN","CAPTAIN BLOOD","ENCHANTED LAND","FULL CONTACT","GOLD RUNNER","HYBRIS","IKARI WARRIORS","SEVEN GATES OF JAMBALA","JUG","NIGHTMARE","MARBLE MADNESS","MAUPITI ISLAND","OTHER THE WORLD","ROLLING THUNDER","SAPIENS","SECRET OF MONKEY ISLAND","CHAMBERS OF SHAOLIN","SIDE WINDER","THUNDER CATS","WRATH OF THE DEMON","XENON","AGONY","ALADDIN MAGIC LAMP","AMEGAS","AWESOME","BLOOD MONEY","BUGGY BOY","CADAVER","CLOWN O MANIA","COLORADO","DARK SEED","DENARIS","DOGS OF WAR","DRIVING FORCE","ELVIRA","ESCAPE FROM GOLDITZ","FA18 INTERCEPTOR","FIRE AND FORGET","FIRE AND BRIMSTONE","FLASHBACK","FRIGHT NIGHT","FUTURE TANK","GHOST'N GOBLINS","GUNSHIP 2000","JIM POWER","LEANDER","LIONHEARTH","NICKY BOOM","OUPSS UP","PANG","TOKI","UNREAL","ADAMS FAMILY","ANOTHER WORLD","APIDYA","A TRAIN","BATTLE VALLEY","BUBBLE GHOST","BOMBUZAL","BURNING RUBBER","CRAZY CARS 3","CHUCKIE EGG 2","CRYSTAL HAMMER","CURSE OF ENCHANTIA","DEFENDER OF THE CROWN","MAGIC LAND DIZZY","ELITE","EMERAL MINE","FIRE AND ICE","FLOOD","GARISSON","GREAT GIANA SISTER","GOLDEN AXE","GRAVITY FORCE","HOI","HUNTER","INTERNATIONAL KARATE+","IT CAME FROM DESERT","JAGUAR XJ220","JETSET WILLY","JUMPING JACKSON","KATAKIS","LEMMINGS","LITTLE PUFF","LOTUS TURBO CHALLENGE 2","MR NUTS","NEBULUS","NORTH AND SOUTH","OSCAR","PARASOL STAR","POPULOUS","PORT OF CALL","PREDATOR","QUARTZ","RICK DANGEROUS","RODLAND"}));
// Default number of questions until the level dialog changes it.
_storequestion = (int) (10);
// Grows the picture from size 0 to full size around its centre over 500 ms; _tiragepic starts it
// for each new picture.
mostCurrent._anim1.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(mostCurrent._flaga.getObject()));
mostCurrent._anim1.setDuration(500);
mostCurrent._anim1.setRepeatCount((int) (0));
mostCurrent._anim1.setRepeatMode(mostCurrent._anim1.REPEAT_RESTART);
// Fades from fully opaque to transparent over 1500 ms; it is applied to all four name buttons
// after an answer.
mostCurrent._animwin.InitializeAlpha(mostCurrent.activityBA,"",(float) (1),(float) (0));
mostCurrent._animwin.setDuration(1500);
mostCurrent._animwin.setRepeatCount((int) (0));
mostCurrent._animwin.setRepeatMode(mostCurrent._animwin.REPEAT_RESTART);
mostCurrent._animleft.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (1),(float) (1),(float) (0),(float) (0),(android.view.View)(mostCurrent._flaga.getObject()));
mostCurrent._animleft.setDuration(500);
mostCurrent._animleft.setDuration(0);
mostCurrent._animleft.setRepeatMode(mostCurrent._animleft.REPEAT_RESTART);
// Shrinks the info logo's width to 0 and back, since REPEAT_REVERSE plays every second pass
// backwards, up to 500 repeats.
mostCurrent._logoanim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (1),(float) (1),(float) (0),(float) (1),(android.view.View)(mostCurrent._infologo.getObject()));
mostCurrent._logoanim.setDuration(1000);
mostCurrent._logoanim.setRepeatCount((int) (500));
mostCurrent._logoanim.setRepeatMode(mostCurrent._logoanim.REPEAT_REVERSE);
// These canvases draw onto the backgrounds of the two bar panels and the scroll panel, which
// _barretimer_tick redraws.
mostCurrent._cnvlogo.Initialize((android.view.ViewGroup)(mostCurrent._barrepanel1.getObject()));
mostCurrent._cnvlogo2.Initialize((android.view.ViewGroup)(mostCurrent._barrepanel2.getObject()));
mostCurrent._cnvtext.Initialize((android.view.ViewGroup)(mostCurrent._scrollpanel.getObject()));
mostCurrent._barretimer.Initialize(processBA,"barretimer",50);
mostCurrent._barretimer.setEnabled(Common.False);
// Starting positions of the bar and of the scrolling text; _infobackbtn_click resets only the text
// position.
_barrey = (int) (-32);
_scrollx = (int) (800);
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","YOUR_ADMOB_PUBLISHER_ID");
// Places the ad view inside the intro panel at 0,500 dip with a size of 320 by 50 dip.
mostCurrent._intropnl.AddView((android.view.View)(mostCurrent._adview1.getObject()),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (500)),Common.DipToCurrent((int) (320)),Common.DipToCurrent((int) (50)));
mostCurrent._adview1.LoadAd();
// Only the intro panel shows at start; START and INFO switch panels by toggling their visibility.
mostCurrent._gamepnl.setVisible(Common.False);
mostCurrent._infopanel.setVisible(Common.False);
_mp.Load(Common.File.getDirAssets(),"paradox.mp3");
_mp.setLooping(Common.True);
_mp.Play();
// Reset so that the first picture drawn after this creation skips the duplicate check in
// _tiragepic.
_tirage_1er_chiffre = Common.False;
// The level dialog accepts two digits, with no decimals and no sign, and starts at 10.
mostCurrent._lvl.setDigits((int) (2));
mostCurrent._lvl.setDecimal((int) (0));
mostCurrent._lvl.setNumber((int) (10));
mostCurrent._lvl.setShowSign(Common.False);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
int _response = Common.Msgbox2("Dou you want to Quit 16 Bit Retro Quizz ?","","Quit","","Cancel",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
// switchObjectToInt maps the response to the position of the matching argument: 0 for CANCEL, 1
// for NEGATIVE, 2 for POSITIVE.
switch (BA.switchObjectToInt(_response,Common.DialogResponse.CANCEL,Common.DialogResponse.NEGATIVE,Common.DialogResponse.POSITIVE)) {
case 0: {
return Common.True;
 }
case 1: {
return Common.True;
 }
case 2: {
// The player is stopped and released before Finish, so the pause raised by finishing does not
// touch it.
_mp.Stop();
_mp.Release();
mostCurrent._activity.Finish();
 break; }
}
;
 };
// Keys other than back, and a confirmed quit, return false, so Android's default handling also
// runs.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// A quit has already stopped and released the player.
if (!_userclosed) { 
_mp.Pause();
 };
// The game clock stops on every pause, so time spent in the background is not counted.
_gametmr.setEnabled(Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
// The clock runs only in a game, where the music that START stopped stays off.
if (mostCurrent._gamepnl.getVisible()) { 
_gametmr.setEnabled(Common.True);
 }else {
_mp.Play();
 };
return "";
}
public static String  _backbtn_click() throws Exception{
mostCurrent._gamepnl.setVisible(Common.False);
mostCurrent._intropnl.setVisible(Common.True);
// Reloads the intro track, because START stopped the player and a stopped player has to be
// prepared again before Play.
_mp.Load(Common.File.getDirAssets(),"paradox.mp3");
_mp.Play();
return "";
}
public static String  _barretimer_tick() throws Exception{
// moves the logo bars down and the scroll text to the left
_barrey = (int) (_barrey+4);
_scrollx = (int) (_scrollx-4);
mostCurrent._rect1.setTop(_barrey);
// Only the rectangle's top edge moves; its bottom stays at 128 from _infobtn_click, so the same
// bitmap is drawn into both bar panels between those two edges.
mostCurrent._cnvlogo.DrawBitmap(mostCurrent._bitmap1.getObject(),(android.graphics.Rect)(Common.Null),mostCurrent._rect1.getObject());
mostCurrent._cnvlogo2.DrawBitmap(mostCurrent._bitmap1.getObject(),(android.graphics.Rect)(Common.Null),mostCurrent._rect1.getObject());
// Paints the rectangle area black before drawing the text at its new x, which clears the text
// drawn on the previous tick.
mostCurrent._cnvtext.DrawRect(mostCurrent._rect1.getObject(),Common.Colors.Black,Common.True,Common.DipToCurrent(5));
mostCurrent._cnvtext.DrawText(mostCurrent.activityBA," NOVA BYTE PRESENTS RETRO 16 BIT QUIZZ ",(float) (_scrollx-2),(float) (32),Common.Typeface.DEFAULT,(float) (20),Common.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
mostCurrent._barrepanel1.Invalidate();
mostCurrent._barrepanel2.Invalidate();
// Starting from -32, nine ticks bring the top to 4, which wraps it to -74; from there, 19 ticks
// reach 2 and wrap again, about 0.95 s per cycle at 50 ms.
if (_barrey>0) { 
_barrey = (int) (-74);
 };
if (_scrollx<-600) { 
_scrollx = (int) (800);
 };
return "";
}
/**
 * This runs once per second. _timesec counts seconds 0 to 59 and _timemin counts minutes. After 61
 * ticks the label reads "1:1", with no zero padding.
 */
public static String  _gametmr_tick() throws Exception{
_timesec = (int) (_timesec+1);
mostCurrent._timelbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_timemin)+":"+BA.NumberToString(_timesec)));
// At 60 seconds the first write shows "0:60", and this branch immediately overwrites it with
// "1:0".
if (_timesec>59) { 
_timesec = (int) (0);
_timemin = _timemin+1;
mostCurrent._timelbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_timemin)+":"+BA.NumberToString(_timesec)));
 };
return "";
}
/**
 * Runs on every creation through initializeGlobals; it gives each view field a fresh, empty
 * wrapper that the layout load fills later.
 */
public static String  _globals() throws Exception{
mostCurrent._flgpiclist = new List();
mostCurrent._picname = new List();
mostCurrent._tpic = new List();
_nombre_deja_tire = false;
_tirage_1er_chiffre = false;
_storequestion = 0;
mostCurrent._storepicname = new List();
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
mostCurrent._logoanim = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._cnvlogo = new CanvasWrapper();
mostCurrent._cnvlogo2 = new CanvasWrapper();
mostCurrent._cnvtext = new CanvasWrapper();
mostCurrent._barretimer = new anywheresoftware.b4a.objects.Timer();
_barrey = 0;
mostCurrent._rect1 = new CanvasWrapper.RectWrapper();
mostCurrent._bitmap1 = new CanvasWrapper.BitmapWrapper();
_cnt = 0;
_lostcounter = 0;
_timesec = 0;
_timemin = 0;
mostCurrent._noma = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._nomb = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._nomc = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._infobtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._xitbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._versionlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_storeversion = "";
mostCurrent._nomd = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._wintmr = new anywheresoftware.b4a.objects.Timer();
mostCurrent._losttmr = new anywheresoftware.b4a.objects.Timer();
mostCurrent._goodlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._wronglbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._timelbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_winsnd = 0;
_lostsnd = 0;
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._infobackbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._infopanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._infologo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._barrepanel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._barrepanel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_scrollx = 0;
mostCurrent._levelbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lvl = new anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog();
return "";
}
public static String  _infobackbtn_click() throws Exception{
// Stops the logo animation and the bar timer before the info panel hides, so nothing keeps drawing
// on hidden panels.
mostCurrent._logoanim.Stop((android.view.View)(mostCurrent._infologo.getObject()));
mostCurrent._infopanel.setVisible(Common.False);
mostCurrent._barretimer.setEnabled(Common.False);
// Resets the text position so the next visit scrolls in from the right; the bar position carries
// over.
_scrollx = (int) (800);
mostCurrent._intropnl.setVisible(Common.True);
_mp.Stop();
_mp.Load(Common.File.getDirAssets(),"paradox.mp3");
_mp.Play();
return "";
}
public static String  _infobtn_click() throws Exception{
// The bitmap and the rectangle must be initialized before barretimer is enabled below, because
// every tick draws them.
mostCurrent._bitmap1.Initialize(Common.File.getDirAssets(),"image268.jpg");
mostCurrent._rect1.Initialize((int) (0),(int) (0),(int) (480),(int) (128));
_mp.Load(Common.File.getDirAssets(),"paranoimia2.mp3");
_mp.setLooping(Common.True);
_mp.Play();
mostCurrent._intropnl.setVisible(Common.False);
mostCurrent._barretimer.setEnabled(Common.True);
mostCurrent._infopanel.setVisible(Common.True);
mostCurrent._logoanim.Start((android.view.View)(mostCurrent._infologo.getObject()));
return "";
}
public static String  _initialisation() throws Exception{
// Clearing the shown indexes lets any picture reappear in a new game; _tirage_1er_chiffre stays
// true, so the duplicate check stays on.
mostCurrent._tpic.Initialize();
_score = (int) (0);
mostCurrent._scorelbl.setText(BA.ObjectToCharSequence("SCORE: "+BA.NumberToString(_score)));
_repcount = (int) (0);
// Each game starts with the number of questions chosen last; START and RESTART both come through
// here.
_nbquestion = _storequestion;
_fautes = (int) (0);
_timesec = (int) (0);
_timemin = 0;
mostCurrent._timelbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_timemin)+":"+BA.NumberToString(_timesec)));
mostCurrent._questionlbl.setText(BA.ObjectToCharSequence(_nbquestion));
mostCurrent._goodlbl.setText(BA.ObjectToCharSequence(_repcount));
mostCurrent._wronglbl.setText(BA.ObjectToCharSequence(_fautes));
mostCurrent._intropnl.setVisible(Common.False);
mostCurrent._gamepnl.setVisible(Common.True);
mostCurrent._winlbl.setText(BA.ObjectToCharSequence("FIND GAME NAME"));
mostCurrent._flaga.setEnabled(Common.True);
// The first round starts right away, which also starts the game clock.
_nextround();
return "";
}
public static String  _levelbtn_click() throws Exception{
// The dialog blocks until it is closed, so getNumber below reads the value that was entered.
mostCurrent._lvl.Show("Select Number of Question","OK","","",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.Null));
// The upper limit of 90 keeps _tpic below the 99 picture indexes, so _tiragepic can always find an
// unused picture; for example 95 is refused, the dialog goes back to 10 and _storequestion keeps
// its old value.
if (mostCurrent._lvl.getNumber()>=10 && mostCurrent._lvl.getNumber()<=90) { 
_storequestion = mostCurrent._lvl.getNumber();
 }else {
Common.Msgbox("Questions Number Must  Between 10-90","Oooops",mostCurrent.activityBA);
mostCurrent._lvl.setNumber((int) (10));
 };
return "";
}
public static String  _losttmr_tick() throws Exception{
// Flashes the result label in a random color on each 100 ms tick.
mostCurrent._winlbl.setTextColor(Common.Colors.RGB(Common.Rnd(1,255),Common.Rnd(1,255),Common.Rnd(1,255)));
_lostcounter = (int) (_lostcounter+1);
// The eleventh tick, about 1.1 s after a wrong answer, ends the wait and counts the question as
// used.
if (_lostcounter>10) { 
mostCurrent._losttmr.setEnabled(Common.False);
_nbquestion = (int) (_nbquestion-1);
mostCurrent._questionlbl.setText(BA.ObjectToCharSequence(_nbquestion));
if (_nbquestion==0) { 
// Shows the final totals; the clock values are those of the last tick.
int _rep = Common.Msgbox2("GAME OVER : Score "+BA.NumberToString(_score)+"  Wrong "+BA.NumberToString(_fautes)+" Good "+BA.NumberToString(_repcount)+" Time "+BA.NumberToString(_timemin)+":"+BA.NumberToString(_timesec),"","RESTART","","",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
// RESTART starts a new game at once; any other response returns without starting another round.
if (_rep==Common.DialogResponse.POSITIVE) { 
_initialisation();
 }else {
return BA.ObjectToString(Common.True);
 };
 }else {
_nextround();
 };
 };
return "";
}
public static String  _nextround() throws Exception{
// Zeroes both tick counters, so the next answer timer again waits 11 ticks.
_cnt = (int) (0);
_lostcounter = (int) (0);
_gametmr.setEnabled(Common.True);
_tiragepic();
mostCurrent._winlbl.setText(BA.ObjectToCharSequence("FIND GAME NAME"));
// Re-enables the name buttons that the previous answer disabled.
mostCurrent._noma.setEnabled(Common.True);
mostCurrent._nomb.setEnabled(Common.True);
mostCurrent._nomc.setEnabled(Common.True);
mostCurrent._nomd.setEnabled(Common.True);
return "";
}
public static String  _noms_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _sbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is whichever name button raised the shared click event, so this handler serves all four
// buttons.
_sbtn.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
// the clicked name matches the name of the picture shown
if (_sbtn.getText().equals(mostCurrent._flgalbl.getText())) { 
mostCurrent._sp.Play(_winsnd,1,1,0,0,1);
mostCurrent._winlbl.setText(BA.ObjectToCharSequence("GOOD"));
_score = (int) (_score+10);
mostCurrent._scorelbl.setText(BA.ObjectToCharSequence("SCORE: "+BA.NumberToString(_score)));
_repcount = (int) (_repcount+1);
mostCurrent._goodlbl.setText(BA.ObjectToCharSequence(_repcount));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._noma.getObject()));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._nomb.getObject()));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._nomc.getObject()));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._nomd.getObject()));
// Disabling all four buttons allows only one answer per round until _nextround enables them again.
mostCurrent._noma.setEnabled(Common.False);
mostCurrent._nomb.setEnabled(Common.False);
mostCurrent._nomc.setEnabled(Common.False);
mostCurrent._nomd.setEnabled(Common.False);
// The round advances only from wintmr's eleventh tick, after the fade and the color flashes.
mostCurrent._wintmr.setEnabled(Common.True);
 }else {
mostCurrent._sp.Play(_lostsnd,1,1,0,0,1);
mostCurrent._winlbl.setText(BA.ObjectToCharSequence("WRONG"));
_fautes = (int) (_fautes+1);
mostCurrent._wronglbl.setText(BA.ObjectToCharSequence(_fautes));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._noma.getObject()));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._nomb.getObject()));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._nomc.getObject()));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._nomd.getObject()));
mostCurrent._noma.setEnabled(Common.False);
mostCurrent._nomb.setEnabled(Common.False);
mostCurrent._nomc.setEnabled(Common.False);
mostCurrent._nomd.setEnabled(Common.False);
mostCurrent._losttmr.setEnabled(Common.True);
 };
return "";
}
public static String  _process_globals() throws Exception{
// Created once per process through initializeProcessGlobals, so the music and the game clock
// survive activity recreation.
_mp = new MediaPlayerWrapper();
_gametmr = new Timer();
return "";
}
public static String  _replace1() throws Exception{
// puts the four drawn names on the buttons in random order, each name once
_nomindex = Common.Rnd((int) (0),(int) (4));
// The name comes from _picname at the index stored at a random position; for example, position 2
// of [12, 40, 7, 63] gives the name of picture 7.
mostCurrent._noma.setText(BA.ObjectToCharSequence(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex))))));
_replace2();
return "";
}
public static String  _replace2() throws Exception{
// Rnd(0,4) yields 0 to 3; a position whose name is already on the first button is drawn again
// through the recursive call.
_nomindex = Common.Rnd((int) (0),(int) (4));
mostCurrent._nomb.setText(BA.ObjectToCharSequence(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))))) ;
if (!mostCurrent._nomb.getText().equals(mostCurrent._noma.getText())) { 
mostCurrent._nomb.setText(BA.ObjectToCharSequence(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))))) ;
_replace3();
 }else {
_replace2();
 };
return "";
}
public static String  _replace3() throws Exception{
// Repeats until the third button's name differs from both earlier buttons.
_nomindex = Common.Rnd((int) (0),(int) (4));
mostCurrent._nomc.setText(BA.ObjectToCharSequence(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))))) ;
if (!mostCurrent._nomc.getText().equals(mostCurrent._nomb.getText()) && !mostCurrent._nomc.getText().equals(mostCurrent._noma.getText())) { 
mostCurrent._nomc.setText(BA.ObjectToCharSequence(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))))) ;
_replace4();
 }else {
_replace3();
 };
return "";
}
public static String  _replace4() throws Exception{
// If the fourth name clashes with an earlier button, the draw goes back to _replace3, which also
// redraws the third button.
_nomindex = Common.Rnd((int) (0),(int) (4));
mostCurrent._nomd.setText(BA.ObjectToCharSequence(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))))) ;
if (!mostCurrent._nomd.getText().equals(mostCurrent._nomc.getText()) && !mostCurrent._nomd.getText().equals(mostCurrent._nomb.getText()) && !mostCurrent._nomd.getText().equals(mostCurrent._noma.getText())) { 
mostCurrent._nomd.setText(BA.ObjectToCharSequence(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))))) ;
 }else {
_replace3();
 };
return "";
}
public static String  _startbtn_click() throws Exception{
// _initialisation runs before the intro music stops; _activity_resume likewise leaves the music
// off while the game panel is visible.
_initialisation();
_mp.Stop();
return "";
}
public static String  _tirage2() throws Exception{
// draws three more indexes, all different, for the other answers
_nom2 = Common.Rnd(0,99);
// Rejection sampling: a draw equal to _nom1 is simply drawn again, so the wrong answers may repeat
// pictures shown earlier, but never the current one.
if (_nom2!=_nom1) { 
_tirage3();
 }else {
_tirage2();
 };
return "";
}
public static String  _tirage3() throws Exception{
_nom3 = Common.Rnd(0,99);
// Repeats until the third index differs from both earlier ones, for example redrawing when _nom3
// equals _nom2.
if (_nom3!=_nom2 && _nom3!=_nom1) { 
_tirage4();
 }else {
_tirage3();
 };
return "";
}
public static String  _tirage4() throws Exception{
_nom4 = Common.Rnd(0,99);
// Once all four indexes are distinct, the round's names can be placed.
if (_nom4!=_nom3 && _nom4!=_nom2 && _nom4!=_nom1) { 
_tirageok();
 }else {
_tirage4();
 };
return "";
}
public static String  _tirageok() throws Exception{
mostCurrent._storepicname.Initialize();
// _nom1 goes in first, but the button order is random, because _replace1 to _replace4 pick
// positions at random.
mostCurrent._storepicname.AddAll(Common.ArrayToList(new int[]{_nom1,_nom2,_nom3,_nom4}));
// This draw is replaced by the one at the start of _replace1.
_nomindex = Common.Rnd((int) (0),(int) (4));
_replace1();
return "";
}
public static String  _tiragepic() throws Exception{
// draws a picture index that was not shown yet in this game
_nom1 = Common.Rnd(0,99);
_nombre_deja_tire = Common.False;
if (_tirage_1er_chiffre) { 
// On the first draw of a new game, _tpic is empty, so limit is -1 and the loop does not run.
final int limit = mostCurrent._tpic.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
// A repeated index starts a nested draw, which shows its own picture and appends it to _tpic
// beyond limit, so this loop never compares against it.
if (_nom1==BA.ObjectToNumber(mostCurrent._tpic.Get(_i))) { 
_tiragepic();
// Set after the nested draw, which clears it, so that this call shows no second picture.
_nombre_deja_tire = Common.True;
 };
 }
// Example: with _tpic = [5, 17] and a draw of 17, the match at i = 1 makes the nested call draw,
// say, 40, show it and leave [5, 17, 40]; back here the flag is true, so only the else branch runs
// and clears it.
if (!_nombre_deja_tire) { 
mostCurrent._tpic.AddAll(Common.ArrayToList(new int[]{_nom1}));
// The label first briefly holds the index and is then set to the name; _noms_click compares button
// text against this final name.
mostCurrent._flgalbl.setText(BA.ObjectToCharSequence(_nom1));
mostCurrent._flaga.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),BA.ObjectToString(mostCurrent._flgpiclist.Get(_nom1))).getObject());
mostCurrent._flgalbl.setText(BA.ObjectToCharSequence(mostCurrent._picname.Get(_nom1)));
mostCurrent._anim1.Start((android.view.View)(mostCurrent._flaga.getObject()));
_tirage2();
 }else {
_nombre_deja_tire = Common.False;
 };
 }else {
// The first draw after activity_create skips the check because _tpic has been empty since then; it
// then turns the check on for every later draw.
mostCurrent._tpic.AddAll(Common.ArrayToList(new int[]{_nom1}));
_tirage_1er_chiffre = Common.True;
mostCurrent._flgalbl.setText(BA.ObjectToCharSequence(_nom1));
mostCurrent._flaga.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),BA.ObjectToString(mostCurrent._flgpiclist.Get(_nom1))).getObject());
mostCurrent._flgalbl.setText(BA.ObjectToCharSequence(mostCurrent._picname.Get(_nom1)));
mostCurrent._anim1.Start((android.view.View)(mostCurrent._flaga.getObject()));
_tirage2();
 };
return "";
}
public static String  _wintmr_tick() throws Exception{
// Same timing as _losttmr_tick: 11 ticks of 100 ms, then the question count goes down and the game
// either goes on or shows its results.
mostCurrent._winlbl.setTextColor(Common.Colors.RGB(Common.Rnd(1,255),Common.Rnd(1,255),Common.Rnd(1,255)));
_cnt = (int) (_cnt+1);
if (_cnt>10) { 
mostCurrent._wintmr.setEnabled(Common.False);
_nbquestion = (int) (_nbquestion-1);
mostCurrent._questionlbl.setText(BA.ObjectToCharSequence(_nbquestion));
// With 10 questions, the tenth answered round takes the count from 1 to 0 and shows this dialog.
if (_nbquestion==0) { 
int _rep = Common.Msgbox2("RESULTS : Score "+BA.NumberToString(_score)+"  Wrong "+BA.NumberToString(_fautes)+" Good "+BA.NumberToString(_repcount)+" Time "+BA.NumberToString(_timemin)+":"+BA.NumberToString(_timesec),"","RESTART","","",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
if (_rep==Common.DialogResponse.POSITIVE) { 
_initialisation();
 }else {
return BA.ObjectToString(Common.True);
 };
 }else {
_nextround();
 };
 };
return "";
}
public static String  _xitbtn_click() throws Exception{
// Yes stops and releases the player before finishing, so the pause that follows does not touch it;
// No returns with nothing changed.
int _rep = Common.Msgbox2("Quit 16 Bit Retro Quizz ?","Quit  ?","Yes","","No",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
if (_rep==Common.DialogResponse.POSITIVE) { 
_mp.Stop();
_mp.Release();
mostCurrent._activity.Finish();
 }else {
return BA.ObjectToString(Common.True);
 };
return "";
}
}
