/*
 * Runs a picture quiz in one full-screen activity: each round shows a random game picture and four
 * name buttons, scores the pick, and after the chosen number of questions ranks the score in a
 * saved high-score table. onCreate polls through WaitForLayout until the root layout has a size,
 * then afterFirstLayout builds the activity BA, runs the once-per-process and per-activity global
 * setup, and raises activity_create and activity_resume by name. All later control arrives as
 * named events that processBA dispatches to the lower-case static methods, such as button clicks
 * and ticks from the game, win, lost and banner timers. Those methods share state through static
 * fields and through instance fields reached via mostCurrent, so they need a live, resumed
 * instance. Round flow is _nextround → _tiragepic → _tirage2..4 → _tirageok → _replace1..4, then a
 * click in _noms_click starts a feedback timer whose last tick either calls _nextround again or
 * ends the game in _classescore.
 */
package com.talretra.pcenginequizz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that hosts the whole quiz; static fields outlive each instance, so a recreated activity
 * keeps the media player, game timer and process BA of the earlier one.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Instance currently in the foreground; set in onCreate and onResume, cleared in onPause, and
	 * read by every static handler to reach views.
	 */
	static main mostCurrent;
	/**
	 * Reset to false by each onCreate; WaitForLayout sets it once the layout has a width, which
	 * stops the runnable from posting itself again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout of the process completes; onCreate uses it to
	 * build processBA once, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so _mp and _gametmr are created once per process and survive
     * activity recreation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA that raises every named event and owns the timers and the media player.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to layout; null until afterFirstLayout runs, which onResume checks to
     * decide whether to raise resume itself.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Being true, onCreate adds FLAG_FULLSCREEN to the window.
     */
    private static final boolean fullScreen = true;
    private static final boolean includeTitle = false;
	
    /**
     * An instance that paused without finishing; the next onCreate finishes it so only one
     * instance stays alive, and the weak reference does not keep a paused activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created lazily by addMenuItem; while it is null onCreateOptionsMenu shows no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
    @Override
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
    }
    @Override
	public boolean onCreateOptionsMenu(final Menu menu) {
    	super.onCreateOptionsMenu(menu);
    	// Returning false with no items tells Android not to show an options menu.
    	if (menuItems == null)
    		return false;
    	// Each registered item becomes one menu entry, with its icon when it has a drawable.
    	for (final B4AMenuItem bmi : menuItems) {
    		MenuItem mi = menu.add(bmi.title);
    		if (bmi.drawable != null)
    			mi.setIcon(bmi.drawable);
    		
    		// The event name is lower-cased with BA.cul so the raised "<name>_click" matches the
    		// lower-case sub names processBA looks up.
    		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
    		
    	}
    	return true;
    }   
 /**
  * Click listener that raises "<eventName>_click" on processBA with the item title as sender, and
  * returns true so Android treats the click as handled.
  */
 private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
 	private final String eventName;

 	public B4AMenuItemsClickListener(String eventName) {
 		this.eventName = eventName;
 	}
 	@Override
 	public boolean onMenuItemClick(MenuItem item) {
 		processBA.raiseEvent(item.getTitle(), eventName + "_click");
 		return true;
 	}
 }
	public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cached results of subExists for the key subs; null until the first key event, so the lookup
	 * runs only once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // First creation in the process builds processBA, loads its table of subs and sets the
        // device scale; later creations skip this and reuse them.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.talretra.pcenginequizz", "main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (main).");
				p.finish();
			}
		}
		// requestFeature has to run before setContentView, which is why the title is removed
		// before the layout is attached.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		if (fullScreen)   
			getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
					android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        
		mostCurrent = this;
        // Cleared so events do not reach the BA of a previous instance until afterFirstLayout
        // attaches the new one.
        processBA.activityBA = null;
		
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The layout has no size yet inside onCreate, so setup waits for WaitForLayout, first
        // polled after 5 ms.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Posts itself every 5 ms while the layout width is still 0; once sized, it copies the
	 * measured height and width into the layout params, sets afterFirstLayout and runs the
	 * deferred setup a single time.
	 */
	private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!afterFirstLayout) {
                if (mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5);
                }else {
                
                    mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                    mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                    afterFirstLayout = true;
                    mostCurrent.afterFirstLayout();
                }
            }
        }
    }
    /**
     * Finishes creation once the layout has a size, in a fixed order: activity BA, weak link from
     * processBA, wrapper, process globals, per-activity globals, view id reset, then the create
     * and resume events.
     */
    private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.talretra.pcenginequizz", "main");
        
        processBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        
        // Globals must be set before activity_create is raised, because _activity_create calls
        // methods on the wrappers and lists that _globals assigns; with the order swapped those
        // fields would still be null.
        initializeProcessGlobals();		
        initializeGlobals();
        ViewWrapper.lastId = 0;
        
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Dispatches to _activity_create with isFirst as its argument; isFirst is cleared right
        // after, so only the first activity of the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// onPause may have run during create and cleared mostCurrent, in which case no resume
		// event is raised here.
		if (mostCurrent != null && mostCurrent == this) {
            processBA.setActivityPaused(false);
            Common.Log("** Activity (main) Resume **");
            processBA.raiseEvent(null, "activity_resume");
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Hands activity results to processBA, which routes them to the waiting caller.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises "globals", which runs _globals and replaces every per-activity wrapper and counter
	 * with a fresh one.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onNewIntent(Intent intent) {
		// Stores the newest intent so later getIntent calls return it instead of the launch
		// intent.
		this.setIntent(intent);
}
@ Override
	public void onPause() {
		super.onPause();
        // _activity is null when the activity pauses before its first layout finished, so no pause
        // event is raised for a create that never ran.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed, so _activity_pause can tell a real quit from a
        // temporary pause.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Static handlers check mostCurrent, so clearing it stops them from touching this paused
        // instance; only a pause that is not finishing is remembered in previousOne.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@ Override
	public void onDestroy() {
        super.onDestroy();
	// A destroyed instance must not be finished again by the next onCreate.
	previousOne = null;
    }
	@ Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the very first start activityBA is still null and afterFirstLayout raises the resume
        // event itself; otherwise resume is posted so it runs after onResume returns.
        if (activityBA != null) {
            
            BA.handler.post(new ResumeMessage(mostCurrent));
            

        }
	}
    /**
     * Posted resume event holding a weak reference to its activity; on run it fires only if that
     * activity is still mostCurrent, so a resume queued before another pause or recreation is
     * dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
        @Override
        public void run() {
            if (mostCurrent != null && mostCurrent == activity.get()) {
                processBA.setActivityPaused(false);
                Common.Log("** Activity (main) Resume **");
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
            }
        }
    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res.booleanValue()) {
                return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res.booleanValue())
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Runs _process_globals once per process and wraps its checked exception in a RuntimeException
	 * so callers need no throws clause.
	 */
	public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
             try {
                _process_globals();
            } catch (Exception e) {
                throw  new RuntimeException(e);
            }
        }
    }
/**
 * Static, so music keeps its state across activity recreation; created once in _process_globals.
 */
public static MediaPlayerWrapper _mp = null;
/**
 * Game clock, ticking every 1000 ms into _gametmr_tick.
 */
public static Timer _gametmr = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set inside _tiragepic when the drawn index was already shown, so that level of the call skips
 * showing a picture.
 */
public static boolean _nombre_deja_tire = false;
/**
 * False until the first picture is drawn; while false _tiragepic skips the duplicate check.
 */
public static boolean _tirage_1er_chiffre = false;
/**
 * Questions per game: 10 from _activity_create, 10 to 100 through the level button, copied to
 * _nbquestion when a game starts.
 */
public static int _storequestion = 0;
/**
 * _flgpiclist and _picname are parallel: the same index gives a picture file and its game name.
 */
public anywheresoftware.b4a.objects.collections.List _flgpiclist = null;
public anywheresoftware.b4a.objects.collections.List _picname = null;
/**
 * Indexes shown in the current game; cleared by _initialisation and checked by _tiragepic so no
 * picture repeats within a game.
 */
public anywheresoftware.b4a.objects.collections.List _tpic = null;
/**
 * Four distinct indexes drawn each round; _nom1 is the picture on screen and so the right answer.
 */
public static int _nom1 = 0;
public static int _nom2 = 0;
public static int _nom3 = 0;
public static int _nom4 = 0;
/**
 * Holds _nom1 to _nom4 in that order; the _replace methods read names through it by a random slot
 * 0 to 3.
 */
public anywheresoftware.b4a.objects.collections.List _storepicname = null;
public ButtonWrapper _backbtn = null;
public ImageViewWrapper _flaga = null;
public ButtonWrapper _startbtn = null;
public PanelWrapper _gamepnl = null;
public PanelWrapper _intropnl = null;
public LabelWrapper _flgalbl = null;
public LabelWrapper _flnamelbl = null;
public static int _nomindex = 0;
public static int _fla = 0;
public static int _pica = 0;
public static int _picb = 0;
public static int _picc = 0;
public LabelWrapper _flgtitle = null;
public LabelWrapper _winlbl = null;
public static int _touchsound = 0;
public static int _winsound = 0;
/**
 * _score grows by 10 per right answer, _repcount counts right answers, _fautes wrong ones, and
 * _nbquestion the questions left.
 */
public static int _score = 0;
public static int _repcount = 0;
public static int _nbquestion = 0;
public static int _fautes = 0;
public LabelWrapper _scorelbl = null;
public LabelWrapper _questionlbl = null;
public AnimationWrapper _anim1 = null;
public AnimationWrapper _animwin = null;
public AnimationWrapper _animleft = null;
public AnimationWrapper _logoanim = null;
public AnimationWrapper _logoanim2 = null;
public CanvasWrapper _cnvlogo = null;
public CanvasWrapper _cnvlogo2 = null;
public CanvasWrapper _cnvtext = null;
public Timer _barretimer = null;
/**
 * Top edge of the banner rectangle, moved 4 pixels down per banner tick.
 */
public static int _barrey = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1 = null;
public ButtonWrapper _noma = null;
public ButtonWrapper _nomb = null;
public ButtonWrapper _nomc = null;
public ButtonWrapper _infobtn = null;
public ButtonWrapper _xitbtn = null;
public LabelWrapper _versionlabel = null;
public static String _storeversion = "";
public ButtonWrapper _nomd = null;
public Timer _wintmr = null;
/**
 * Ticks of the win and lost feedback timers; the round ends on the 11th tick, about 1.1 s at 100
 * ms per tick.
 */
public static int _cnt = 0;
public Timer _losttmr = null;
public static int _lostcounter = 0;
public LabelWrapper _goodlbl = null;
public LabelWrapper _wronglbl = null;
public LabelWrapper _timelbl = null;
/**
 * Minutes and seconds of the game clock, reset at each game start.
 */
public static int _timesec = 0;
public static int _timemin = 0;
public SoundPoolWrapper _sp = null;
/**
 * Sound ids returned by the sound pool load, used by _noms_click to play feedback.
 */
public static int _winsnd = 0;
public static int _lostsnd = 0;
public AdViewWrapper _adview1 = null;
public ButtonWrapper _infobackbtn = null;
public PanelWrapper _infopanel = null;
public ImageViewWrapper _infologo = null;
public ImageViewWrapper _infologo2 = null;
public PanelWrapper _barrepanel1 = null;
public PanelWrapper _barrepanel2 = null;
public PanelWrapper _scrollpanel = null;
/**
 * Horizontal position of the scrolling banner text, moved 4 pixels left per tick.
 */
public static int _scrollx = 0;
public ButtonWrapper _levelbtn = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog _lvl = null;
public ButtonWrapper _scrbtn = null;
public ButtonWrapper _scrbackbtn = null;
public PanelWrapper _scrpanel = null;
public ListViewWrapper _listview1 = null;
/**
 * Parallel lists: rank i pairs _namelist entry i with _high_score entry i, nine of each in the
 * default table.
 */
public anywheresoftware.b4a.objects.collections.List _high_score = null;
public anywheresoftware.b4a.objects.collections.List _namelist = null;
/**
 * Snapshot of the results taken when the last question ends, before _classescore ranks
 * _scoreplayer.
 */
public static int _scoreplayer = 0;
public static int _fautesplayer = 0;
public static int _repcountplayer = 0;
public static int _timeminplayer = 0;
public static int _timesecplayer = 0;
public static String _playername = "";
public anywheresoftware.b4a.agraham.dialogs.InputDialog _inp = null;

/**
 * Builds the screen from the "16bit" layout and prepares every timer disabled, the lists, sounds,
 * animations, canvases and high-score table, then starts the looping main music and the banner ad.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("16bit",mostCurrent.activityBA);
mostCurrent._versionlabel.setText("V1.00");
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
// Sound pool sized 8; win.wav and lost.wav load once and are replayed by id.
mostCurrent._sp.Initialize((int) (8));
_winsnd = mostCurrent._sp.Load(Common.File.getDirAssets(),"win.wav");
_lostsnd = mostCurrent._sp.Load(Common.File.getDirAssets(),"lost.wav");
// Picture file names, in the same order as the game names below
mostCurrent._flgpiclist.AddAll(Common.ArrayToList(new String[]{"3x.jpg","7th.jpg","act.jpg","act2.jpg","ada.jpg","aero2.jpg","alad.jpg","alber.jpg","alca.jpg","alie3.jpg","angel.jpg","anima.jpg","aqu.jpg","art.jpg","aste.jpg","axe.jpg","baha.jpg","bast.jpg","batbl.jpg","batm.jpg","beaut.jpg","blaz.jpg","bonk.jpg","bret.jpg","bret2.jpg","bubs2.jpg","cannon.jpg","cast.jpg","chop3.jpg","chro.jpg","chuck.jpg","con3.jpg","dc5.jpg","dc6.jpg","demon.jpg","dkc.jpg","dtwin.jpg","earb.jpg","ejim.jpg","emerdr.jpg","equi.jpg","evo.jpg","fatf.jpg","ff2.jpg","ff4.jpg","ff6.jpg","ffight.jpg","flint.jpg","fsam.jpg","fzero.jpg","ganb.jpg","goof.jpg","gra3.jpg","halo.jpg","hoku.jpg","hook.jpg","igaia.jpg","ihulk.jpg","india.jpg","itime.jpg","jely2.jpg","jomac.jpg","jpow.jpg","junbo.jpg","jura.jpg","kabl.jpg","keeper.jpg","kick.jpg","kins.jpg","kirb.jpg","knigt.jpg","lago.jpg","lion.jpg","luf2.jpg","lup3.jpg","lzel.jpg","mazz.jpg","meg7.jpg","mick.jpg","mor2.jpg","mrnut.jpg","mswor.jpg","nosf.jpg","pac.jpg","pap2.jpg","paro.jpg","pilot.jpg","pino.jpg","pocky.jpg","rdoub.jpg","road.jpg","rockx.jpg","rtyp3.jpg","sadv.jpg","sales.jpg","sbest.jpg","sblaz.jpg","scas.jpg","sfig.jpg","sfox.jpg","sgoul.jpg","smana.jpg","smetr.jpg","smkar.jpg","smrpg.jpg","smur.jpg","smwor.jpg","sturr.jpg","sval4.jpg","taz.jpg","topge.jpg","unsqu.jpg","utop.jpg","worl2.jpg","xmen.jpg","ys3"}));
mostCurrent._picname.AddAll(Common.ArrayToList(new String[]{"3x3 EYES","7TH SAGA","ACTRAISER","ACTRAISER 2","ADDAMS FAMILY","AERO THE ACROBAT 2","ALADDIN","ALBERT ODYSSEY","ALCAHEST","ALIEN 3","ANGELIQUE","ANIMANIACS","AQUTALLION","ART OF FIGHTING","ASTERIX","AXELAY","BAHAMUT","BASTARD !!","BATTLE BLAZE","BATMAN RETURN","BEAUTY AND THE BEAST","BLAZING SKIES","BONKERS","BREATH OF FIRE","BREATH OF FIRE 2","BUBSY","CANNON FODDER","CASTLEVANIA DX","CHOPLIFTER 3","CHRONO TRIGGER","CHUCK ROCK","CONTRA 3","DRAGON QUEST 5","DRAGON QUEST 6","DEMON'S CREST","DONKEY KONG COUNTRY","DARIUS TWIN","EARTHBOUND","EARTHWORM JIM","EMERALD DRAGON","EQUINOX","EVO","FATAL FURY","FINAL FANTASY II","FINAL FANTASY IV","FINAL FANTASY VI","FINAL FIGHT","FLINTSTONES","FIRST SAMOURAI","FZERO","GANBARE GOEMON 2","GOOF TROOP","GRADIUS 3","HOME ALONE","HOKUTO NO KEN 6","HOOK","ILLUSION OF GAIA","INCREDIBLE HULK","INDIANA JONES","ILLUSION OF TIME","JELLY BOY 2","JOE AND MAC","JIM POWER","JUNGLE BOOK","JURASSIC PARK","KABLOOEY","KEEPER","KICK OFF","KILLER INSTINCT","KIRBY SUPER STAR","KNIGHTS OF THE ROUND","LAGOON","LION KING","LUFIA 2","LUPPIN 3","LEGEND OF ZELDA 3","MAZINGER Z","MEGAMAN 7","MICKEY MANIA","MORTAL KOMBAT 2","MR NUTS","MAGIC SWORD","NOSFERATU","PAC IN TIME","PAPER BOY 2","PARODIUS","PILOT WINGS","PINOCCHIO","POCKY & ROCKY","Double DRAGON","ROAD RUNNER","ROCKMAN X","RTYPE 3","SUPER ADVENTURE ISLAND","SUPER ALESTE","SHADOW OF THE BEAST","SOUL BLAZER","SUPER CASTLEVANIA 4","STREET FIGHTER 2","STAR FOX","SUPER GHOULS N GHOST","SECRET OF MANA","SUPER METROID","SUPER MARIO KART","SUPER MARIO RPG","SMURFS","SUPER MARIO WORLD","SUPER TURRICAN","SUPER VALIS 4","TAZMANIA","TOPGEAR","UNSQUADRON","UTOPIA","WORLD HEROES 2","YS 3"}));
// Default game length of 10 questions, also the dialog's starting number below.
_storequestion = (int) (10);
// Grows the picture from zero to full size about its centre in 500 ms; started each time a new
// picture is drawn.
mostCurrent._anim1.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(mostCurrent._flaga.getObject()));
mostCurrent._anim1.setDuration(500);
mostCurrent._anim1.setRepeatCount((int) (0));
mostCurrent._anim1.setRepeatMode(AnimationWrapper.REPEAT_RESTART);
// Fades from opaque to transparent over 1.5 s; run on all four answer buttons after a pick.
mostCurrent._animwin.InitializeAlpha(mostCurrent.activityBA,"",(float) (1),(float) (0));
mostCurrent._animwin.setDuration(1500);
mostCurrent._animwin.setRepeatCount((int) (0));
mostCurrent._animwin.setRepeatMode(AnimationWrapper.REPEAT_RESTART);
mostCurrent._animleft.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (1),(float) (1),(float) (0),(float) (0),(android.view.View)(mostCurrent._flaga.getObject()));
mostCurrent._animleft.setDuration(500);
mostCurrent._animleft.setDuration(0);
mostCurrent._animleft.setRepeatMode(AnimationWrapper.REPEAT_RESTART);
// Scales the info logo's width from full to zero and back, repeating 500 times in reverse mode;
// logoanim2 does the same for the second logo while its height goes from zero to full.
mostCurrent._logoanim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (1),(float) (1),(float) (0),(float) (1),(android.view.View)(mostCurrent._infologo.getObject()));
mostCurrent._logoanim.setDuration(1000);
mostCurrent._logoanim.setRepeatCount((int) (500));
mostCurrent._logoanim.setRepeatMode(AnimationWrapper.REPEAT_REVERSE);
mostCurrent._logoanim2.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (1),(float) (0),(float) (0),(float) (1),(android.view.View)(mostCurrent._infologo2.getObject()));
mostCurrent._logoanim2.setDuration(1000);
mostCurrent._logoanim2.setRepeatCount((int) (500));
mostCurrent._logoanim2.setRepeatMode(AnimationWrapper.REPEAT_REVERSE);
// Canvases over the two banner panels and the scroll panel, drawn on by _barretimer_tick.
mostCurrent._cnvlogo.Initialize((android.view.View)(mostCurrent._barrepanel1.getObject()));
mostCurrent._cnvlogo2.Initialize((android.view.View)(mostCurrent._barrepanel2.getObject()));
mostCurrent._cnvtext.Initialize((android.view.View)(mostCurrent._scrollpanel.getObject()));
mostCurrent._barretimer.Initialize(processBA,"barretimer",50);
mostCurrent._barretimer.setEnabled(Common.False);
// Start positions for the banner: rectangle top at -32 and text at x 800.
_barrey = (int) (-32);
_scrollx = (int) (800);
// Only the intro panel is visible at start; game, info and score panels stay hidden.
mostCurrent._gamepnl.setVisible(Common.False);
mostCurrent._infopanel.setVisible(Common.False);
mostCurrent._scrpanel.setVisible(Common.False);
mostCurrent._high_score.Initialize();
mostCurrent._namelist.Initialize();
mostCurrent._listview1.Clear();
// Loads the saved high scores, or writes the default table when one of the files is missing
if (Common.File.Exists(Common.File.getDirInternalCache(),"score.txt")) { 
if (Common.File.Exists(Common.File.getDirInternalCache(),"names.txt")) { 
// Both files exist, so the saved lists replace the empty ones just created.
mostCurrent._high_score = Common.File.ReadList(Common.File.getDirInternalCache(),"score.txt");
mostCurrent._namelist = Common.File.ReadList(Common.File.getDirInternalCache(),"names.txt");
 }else {
mostCurrent._high_score.Initialize();
mostCurrent._namelist.Initialize();
mostCurrent._high_score.AddAll(Common.ArrayToList(new int[]{(int) (90),(int) (80),(int) (70),(int) (60),(int) (50),(int) (40),(int) (30),(int) (20),(int) (10)}));
// Sort(False) orders descending, so rank 1 holds the highest score.
mostCurrent._high_score.Sort(Common.False);
mostCurrent._namelist.AddAll(Common.ArrayToList(new String[]{"ABC","XYZ","ABC","KLM","XYZ","ABC","XYZ","ABC","XYZ"}));
Common.File.WriteList(Common.File.getDirInternalCache(),"score.txt",mostCurrent._high_score);
Common.File.WriteList(Common.File.getDirInternalCache(),"names.txt",mostCurrent._namelist);
 };
 }else {
mostCurrent._high_score.Initialize();
mostCurrent._namelist.Initialize();
mostCurrent._high_score.AddAll(Common.ArrayToList(new int[]{(int) (90),(int) (80),(int) (70),(int) (60),(int) (50),(int) (40),(int) (30),(int) (20),(int) (10)}));
mostCurrent._high_score.Sort(Common.False);
mostCurrent._namelist.AddAll(Common.ArrayToList(new String[]{"ABC","XYZ","ABC","KLM","XYZ","ABC","XYZ","ABC","XYZ"}));
Common.File.WriteList(Common.File.getDirInternalCache(),"score.txt",mostCurrent._high_score);
Common.File.WriteList(Common.File.getDirInternalCache(),"names.txt",mostCurrent._namelist);
 };
_mp.Load(Common.File.getDirAssets(),"main.mp3");
_mp.setLooping(Common.True);
_mp.Play();
_tirage_1er_chiffre = Common.False;
// Question-count dialog: up to 3 digits, no decimals, no sign, starting at 10.
mostCurrent._lvl.setDigits((int) (3));
mostCurrent._lvl.setDecimal((int) (0));
mostCurrent._lvl.setNumber((int) (10));
mostCurrent._lvl.setShowSign(Common.False);
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","YOUR_ADMOB_PUBLISHER_ID");
// The ad view sits in the game panel at 520 dip from the top, 320 by 50 dip.
mostCurrent._gamepnl.AddView(mostCurrent._adview1.getObject(),Common.DipToCurrent(0),Common.DipToCurrent(520),Common.DipToCurrent(320),Common.DipToCurrent(50));
mostCurrent._adview1.LoadAd();
return "";
}
/**
 * The back key opens a confirm box. The switch maps negative to 0, cancel to 1 and positive to 2;
 * the first two consume the key so the activity stays, and Quit stops and releases the player,
 * finishes the activity and falls through to return false. Any other key also returns false, so
 * the system handles it.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
Integer _result = Common.Msgbox2("Dou you want to Quit Super Nintendo Quizz ?","","Quit","","Cancel",(Bitmap)(Common.Null),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_result,Common.DialogResponse.NEGATIVE,Common.DialogResponse.CANCEL,Common.DialogResponse.POSITIVE)) {
case 0: {
return true;
}
case 1: {
return true;
}
case 2: {
_mp.Stop();
_mp.Release();
mostCurrent._activity.Finish();
 break; }
}
;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// A quit has already stopped and released the player.
if (!_userclosed) { 
_mp.Pause();
 };
// Stopping the clock here keeps time spent paused out of the game time.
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
/**
 * Rebuilds the score list as "rank - name  score" rows, for example "1 - ABC  90", from the paired
 * lists.
 */
public static String  _affichefinal() throws Exception{
mostCurrent._listview1.Clear();
mostCurrent._listview1.getSingleLineLayout().setItemHeight((int) (50));
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize((float) (14));
final int limit = mostCurrent._high_score.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
mostCurrent._listview1.AddSingleLine(BA.NumberToString(_i+1)+" - "+BA.ObjectToString(mostCurrent._namelist.Get(_i))+"  "+BA.ObjectToString(mostCurrent._high_score.Get(_i)));
 }
// Both lists are saved, so that the names stay paired with their scores at the next launch.
Common.File.WriteList(Common.File.getDirInternalCache(),"score.txt",mostCurrent._high_score);
Common.File.WriteList(Common.File.getDirInternalCache(),"names.txt",mostCurrent._namelist);
return "";
}
/**
 * Same rows as _affichefinal, but only displays them; nothing is written to the files.
 */
public static String  _affichescore() throws Exception{
mostCurrent._listview1.Clear();
mostCurrent._listview1.getSingleLineLayout().setItemHeight((int) (50));
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize((float) (14));
final int limit = mostCurrent._high_score.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
mostCurrent._listview1.AddSingleLine(BA.NumberToString(_i+1)+" - "+BA.ObjectToString(mostCurrent._namelist.Get(_i))+"  "+BA.ObjectToString(mostCurrent._high_score.Get(_i)));
 }
return "";
}
/**
 * Leaves the game for the intro panel and restarts the main music, which _startbtn_click stopped.
 */
public static String  _backbtn_click() throws Exception{
mostCurrent._gamepnl.setVisible(Common.False);
mostCurrent._intropnl.setVisible(Common.True);
_mp.Load(Common.File.getDirAssets(),"main.mp3");
_mp.Play();
return "";
}
/**
 * Banner frame every 50 ms: the rectangle moves 4 down and the text 4 left. The bitmap is drawn
 * into the rectangle on both banner panels, and on the scroll canvas the rectangle is filled black
 * before the text is drawn at x _scrollx-2, y 32. From -32 the top passes 0 on the 9th tick,
 * reaching 4, and jumps to -74. The text goes from 800 to -604 on tick 351 and jumps back to 800.
 */
public static String  _barretimer_tick() throws Exception{
_barrey = (int) (_barrey+4);
_scrollx = (int) (_scrollx-4);
mostCurrent._rect1.setTop(_barrey);
mostCurrent._cnvlogo.DrawBitmap(mostCurrent._bitmap1.getObject(),(Rect)(Common.Null),mostCurrent._rect1.getObject());
mostCurrent._cnvlogo2.DrawBitmap(mostCurrent._bitmap1.getObject(),(Rect)(Common.Null),mostCurrent._rect1.getObject());
mostCurrent._cnvtext.DrawRect(mostCurrent._rect1.getObject(),Common.Colors.Black,Common.True,(float) (Common.DipToCurrent((int) (5))));
mostCurrent._cnvtext.DrawText(mostCurrent.activityBA,"XYZ ABC PRESENTS SUPER NINTENDO QUIZZ",(float) (_scrollx-2),(float) (32),Common.Typeface.DEFAULT,(float) (20),Common.Colors.White,BA.getEnumFromString(Paint.Align.class,"CENTER"));
mostCurrent._barrepanel1.Invalidate();
mostCurrent._barrepanel2.Invalidate();
if (_barrey>0) { 
_barrey = (int) (-74);};
if (_scrollx<-600) { 
_scrollx = (int) (800);};
return "";
}
/**
 * Walks the ranks from the top. At the first rank whose score the player's strictly beats, it asks
 * for initials, puts the new entry there and saves. Example: table 90 to 10 and a score of 55
 * beats 50 at index 4, so 55 takes rank 5 and 10 drops off. An equal score does not displace an
 * entry. Ranks it does not beat each redraw and save the table, so a score below all of them
 * leaves the table unchanged but shown.
 */
public static String  _classescore() throws Exception{
mostCurrent._listview1.Clear();
mostCurrent._listview1.getSingleLineLayout().setItemHeight((int) (50));
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize((float) (14));
// Inserts the player's score at the first rank it beats
final int limit = mostCurrent._high_score.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
if (_scoreplayer>BA.ObjectToNumber(mostCurrent._high_score.Get(_i))) { 
mostCurrent._inp.Show("Enter Your Initial","Save Score","Done","","",mostCurrent.activityBA,(Bitmap)(Common.Null));
_playername = mostCurrent._inp.getInput();
// The last entry is dropped and the entries from that rank on move down one, so both lists keep
// their length.
mostCurrent._high_score.RemoveAt(mostCurrent._high_score.getSize()-1);
mostCurrent._high_score.InsertAt(_i,(Object)(_scoreplayer));
mostCurrent._namelist.RemoveAt(mostCurrent._namelist.getSize()-1);
// Initials are cut to at most 3 characters, so "ABCDE" is stored as "ABC" and empty input stays
// empty.
mostCurrent._namelist.InsertAt(_i,(Object)(_playername.substring((int) (0),Math.min(3,_playername.length()))));
_affichefinal();
return "";
 }else {
_affichefinal();
 };
 }
return "";
}
public static String  _gametmr_tick() throws Exception{
// Ticks every 1000 ms, and _timesec rolls into _timemin after 60 ticks. After 75 ticks the label
// reads "1:15". Values are not zero-padded, so 65 ticks read "1:5".
_timesec = (int) (_timesec+1);
mostCurrent._timelbl.setText(BA.NumberToString(_timemin)+":"+BA.NumberToString(_timesec));
// The label is set before this check, so on tick 60 it shows "0:60" for a moment and is then set
// again to "1:0".
if (_timesec>59) { 
_timesec = (int) (0);
_timemin = _timemin+1;
mostCurrent._timelbl.setText(BA.NumberToString(_timemin)+":"+BA.NumberToString(_timesec));
 };
return "";
}
/**
 * Runs at every activity creation, before activity_create, and replaces every per-activity
 * wrapper, list and counter with a new one, so no view or state of an older instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._flgpiclist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._picname = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._tpic = new anywheresoftware.b4a.objects.collections.List();
_nombre_deja_tire = false;
_tirage_1er_chiffre = false;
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
mostCurrent._backbtn = new ButtonWrapper();
mostCurrent._flaga = new ImageViewWrapper();
mostCurrent._startbtn = new ButtonWrapper();
mostCurrent._gamepnl = new PanelWrapper();
mostCurrent._intropnl = new PanelWrapper();
mostCurrent._flgalbl = new LabelWrapper();
mostCurrent._flnamelbl = new LabelWrapper();
mostCurrent._flgtitle = new LabelWrapper();
mostCurrent._winlbl = new LabelWrapper();
_touchsound = 0;
_winsound = 0;
_score = 0;
_repcount = 0;
_nbquestion = 0;
_fautes = 0;
mostCurrent._scorelbl = new LabelWrapper();
mostCurrent._questionlbl = new LabelWrapper();
mostCurrent._anim1 = new AnimationWrapper();
mostCurrent._animwin = new AnimationWrapper();
mostCurrent._animleft = new AnimationWrapper();
mostCurrent._logoanim = new AnimationWrapper();
mostCurrent._logoanim2 = new AnimationWrapper();
mostCurrent._cnvlogo = new CanvasWrapper();
mostCurrent._cnvlogo2 = new CanvasWrapper();
mostCurrent._cnvtext = new CanvasWrapper();
mostCurrent._barretimer = new Timer();
_barrey = 0;
mostCurrent._rect1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._bitmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._noma = new ButtonWrapper();
mostCurrent._nomb = new ButtonWrapper();
mostCurrent._nomc = new ButtonWrapper();
mostCurrent._infobtn = new ButtonWrapper();
mostCurrent._xitbtn = new ButtonWrapper();
mostCurrent._versionlabel = new LabelWrapper();
_storeversion = "";
mostCurrent._nomd = new ButtonWrapper();
mostCurrent._wintmr = new Timer();
_cnt = 0;
mostCurrent._losttmr = new Timer();
_lostcounter = 0;
mostCurrent._goodlbl = new LabelWrapper();
mostCurrent._wronglbl = new LabelWrapper();
mostCurrent._timelbl = new LabelWrapper();
_timesec = 0;
_timemin = 0;
mostCurrent._sp = new SoundPoolWrapper();
_winsnd = 0;
_lostsnd = 0;
mostCurrent._adview1 = new AdViewWrapper();
mostCurrent._infobackbtn = new ButtonWrapper();
mostCurrent._infopanel = new PanelWrapper();
mostCurrent._infologo = new ImageViewWrapper();
mostCurrent._infologo2 = new ImageViewWrapper();
mostCurrent._barrepanel1 = new PanelWrapper();
mostCurrent._barrepanel2 = new PanelWrapper();
mostCurrent._scrollpanel = new PanelWrapper();
_scrollx = 0;
mostCurrent._levelbtn = new ButtonWrapper();
mostCurrent._lvl = new anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog();
mostCurrent._scrbtn = new ButtonWrapper();
mostCurrent._scrbackbtn = new ButtonWrapper();
mostCurrent._scrpanel = new PanelWrapper();
mostCurrent._listview1 = new ListViewWrapper();
mostCurrent._high_score = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._namelist = new anywheresoftware.b4a.objects.collections.List();
_scoreplayer = 0;
_fautesplayer = 0;
_repcountplayer = 0;
_timeminplayer = 0;
_timesecplayer = 0;
_playername = "";
mostCurrent._inp = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
mostCurrent._adview1 = new AdViewWrapper();
return "";
}
/**
 * Leaves the info screen: stops both logo animations and the banner timer, hides the panel and
 * resets _scrollx to 800 so the text starts from the right on the next visit, then switches back
 * to the main music.
 */
public static String  _infobackbtn_click() throws Exception{
mostCurrent._logoanim.Stop((android.view.View)(mostCurrent._infologo.getObject()));
mostCurrent._logoanim2.Stop((android.view.View)(mostCurrent._infologo2.getObject()));
mostCurrent._infopanel.setVisible(Common.False);
mostCurrent._barretimer.setEnabled(Common.False);
_scrollx = (int) (800);
mostCurrent._intropnl.setVisible(Common.True);
_mp.Stop();
_mp.Load(Common.File.getDirAssets(),"main.mp3");
_mp.Play();
return "";
}
/**
 * The bitmap and rectangle (480 by 128) are set up before the banner timer is enabled, because
 * each tick draws both. The info screen swaps in its own looping track.
 */
public static String  _infobtn_click() throws Exception{
mostCurrent._bitmap1.Initialize(Common.File.getDirAssets(),"image268.jpg");
mostCurrent._rect1.Initialize((int) (0),(int) (0),(int) (480),(int) (128));
_mp.Load(Common.File.getDirAssets(),"skidrow.mp3");
_mp.setLooping(Common.True);
_mp.Play();
mostCurrent._intropnl.setVisible(Common.False);
mostCurrent._barretimer.setEnabled(Common.True);
mostCurrent._infopanel.setVisible(Common.True);
mostCurrent._logoanim.Start((android.view.View)(mostCurrent._infologo.getObject()));
mostCurrent._logoanim2.Start((android.view.View)(mostCurrent._infologo2.getObject()));
return "";
}
/**
 * Starts a game: clears the shown-picture list, resets score, counters, clock and labels, copies
 * the question count, swaps the intro panel for the game panel, then draws the first round.
 */
public static String  _initialisation() throws Exception{
mostCurrent._tpic.Initialize();
_score = (int) (0);
mostCurrent._scorelbl.setText("SCORE: "+BA.NumberToString(_score));
_repcount = (int) (0);
_nbquestion = _storequestion;
_fautes = (int) (0);
_timesec = (int) (0);
_timemin = 0;
mostCurrent._timelbl.setText(BA.NumberToString(_timemin)+":"+BA.NumberToString(_timesec));
mostCurrent._questionlbl.setText(_nbquestion);
mostCurrent._goodlbl.setText(_repcount);
mostCurrent._wronglbl.setText(_fautes);
mostCurrent._intropnl.setVisible(Common.False);
mostCurrent._gamepnl.setVisible(Common.True);
mostCurrent._winlbl.setText("FIND GAME NAME");
mostCurrent._flaga.setEnabled(Common.True);
_nextround();
return "";
}
/**
 * Accepts 10 to 100 inclusive. Any other number shows a message and resets only the dialog to 10,
 * so after entering 5 _storequestion keeps its earlier value.
 */
public static String  _levelbtn_click() throws Exception{
mostCurrent._lvl.Show("Select Number of Question","OK","","",mostCurrent.activityBA,(Bitmap)(Common.Null));
if (mostCurrent._lvl.getNumber()>=10 && mostCurrent._lvl.getNumber()<=100) { 
_storequestion = mostCurrent._lvl.getNumber();
 }else {
Common.Msgbox("Questions Number Must  Between 10-100","Oooops",mostCurrent.activityBA);
mostCurrent._lvl.setNumber((int) (10));
Common.ToastMessageShow("Question Number Set To 10 ",Common.False);
 };
return "";
}
/**
 * Runs every 100 ms after a wrong pick, giving the result label a random colour with each part
 * from 1 to 254. On the 11th tick it stops, counts the question as done, and either ends the game
 * or draws the next round.
 */
public static String  _losttmr_tick() throws Exception{
mostCurrent._winlbl.setTextColor(Common.Colors.RGB(Common.Rnd(1,255),Common.Rnd(1,255),Common.Rnd(1,255)));
_lostcounter = (int) (_lostcounter+1);
if (_lostcounter>10) { 
mostCurrent._losttmr.setEnabled(Common.False);
_nbquestion = (int) (_nbquestion-1);
mostCurrent._questionlbl.setText(_nbquestion);
// Last question answered: keeps the results and shows the score table
if (_nbquestion==0) { 
_scoreplayer = _score;
_fautesplayer = _fautes;
_repcountplayer = _repcount;
_timeminplayer = _timemin;
_timesecplayer = _timesec;
mostCurrent._gamepnl.setVisible(Common.False);
mostCurrent._intropnl.setVisible(Common.True);
_mp.Load(Common.File.getDirAssets(),"main.mp3");
_mp.Play();
mostCurrent._scrpanel.setVisible(Common.True);
_classescore();
 }else {
_nextround();
 };
 };
return "";
}
/**
 * Resets both feedback counters, runs the game clock, draws the next picture and names, and
 * re-enables the four buttons that the last pick disabled.
 */
public static String  _nextround() throws Exception{
_cnt = (int) (0);
_lostcounter = (int) (0);
_gametmr.setEnabled(Common.True);
_tiragepic();
mostCurrent._winlbl.setText("FIND GAME NAME");
mostCurrent._noma.setEnabled(Common.True);
mostCurrent._nomb.setEnabled(Common.True);
mostCurrent._nomc.setEnabled(Common.True);
mostCurrent._nomd.setEnabled(Common.True);
return "";
}
/**
 * Shared click handler of the four answer buttons, which finds the clicked one through Sender. A
 * pick is right when the button text equals _flgalbl, which _tiragepic sets to the name of picture
 * _nom1. Either way all four buttons fade and are disabled so only one pick counts, and the win or
 * lost timer then ends the round; the game clock keeps running meanwhile.
 */
public static String  _noms_click() throws Exception{
ButtonWrapper _sbtn = new ButtonWrapper();
_sbtn.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
if (_sbtn.getText().equals(mostCurrent._flgalbl.getText())) { 
mostCurrent._sp.Play(_winsnd,1,1,0,0,1.0f);
mostCurrent._winlbl.setText("GOOD");
_score = (int) (_score+10);
mostCurrent._scorelbl.setText("SCORE: "+BA.NumberToString(_score));
_repcount = (int) (_repcount+1);
mostCurrent._goodlbl.setText(_repcount);
mostCurrent._animwin.Start((android.view.View)(mostCurrent._noma.getObject()));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._nomb.getObject()));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._nomc.getObject()));
mostCurrent._animwin.Start((android.view.View)(mostCurrent._nomd.getObject()));
mostCurrent._noma.setEnabled(Common.False);
mostCurrent._nomb.setEnabled(Common.False);
mostCurrent._nomc.setEnabled(Common.False);
mostCurrent._nomd.setEnabled(Common.False);
mostCurrent._wintmr.setEnabled(Common.True);
 }else {
mostCurrent._sp.Play(_lostsnd,1,1,0,0,1.0f);
mostCurrent._winlbl.setText("WRONG");
_fautes = (int) (_fautes+1);
mostCurrent._wronglbl.setText(_fautes);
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
/**
 * Creates the objects that must outlive activity recreation; called once through
 * initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_mp = new MediaPlayerWrapper();
_gametmr = new Timer();
return "";
}
// replace1 to replace4 fill the four answer buttons with distinct names from the drawn pictures
public static String  _replace1() throws Exception{
// Picks a random slot 0 to 3 from _storepicname for the first button; with four buttons needing
// differing names, each slot ends up on one button when the four names differ, so the right answer
// always appears.
_nomindex = Common.Rnd((int) (0),(int) (4));
mostCurrent._noma.setText(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))));
_replace2();
return "";
}
/**
 * Draws a slot for the second button and, by recursion with a new slot each time, retries until
 * its name differs from the first.
 */
public static String  _replace2() throws Exception{
_nomindex = Common.Rnd((int) (0),(int) (4));
mostCurrent._nomb.setText(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))));
if (mostCurrent._nomb.getText().equals(mostCurrent._noma.getText())) { 
_replace2();
 }else {
mostCurrent._nomb.setText(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))));
_replace3();
 };
return "";
}
/**
 * Retries until the third name differs from the first two, then moves on to the fourth button.
 */
public static String  _replace3() throws Exception{
_nomindex = Common.Rnd((int) (0),(int) (4));
mostCurrent._nomc.setText(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))));
if (mostCurrent._nomc.getText().equals(mostCurrent._nomb.getText()) || mostCurrent._nomc.getText().equals(mostCurrent._noma.getText())) { 
_replace3();
 }else {
mostCurrent._nomc.setText(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))));
_replace4();
 };
return "";
}
/**
 * A clash with any of the first three buttons sends control back to _replace3, which draws the
 * third button again before the fourth.
 */
public static String  _replace4() throws Exception{
_nomindex = Common.Rnd((int) (0),(int) (4));
mostCurrent._nomd.setText(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))));
if (mostCurrent._nomd.getText().equals(mostCurrent._nomc.getText()) || mostCurrent._nomd.getText().equals(mostCurrent._nomb.getText()) || mostCurrent._nomd.getText().equals(mostCurrent._noma.getText())) { 
_replace3();
 }else {
mostCurrent._nomd.setText(mostCurrent._picname.Get((int)(BA.ObjectToNumber(mostCurrent._storepicname.Get(_nomindex)))));
 };
return "";
}
public static String  _scrbackbtn_click() throws Exception{
mostCurrent._scrpanel.setVisible(Common.False);
return "";
}
/**
 * Shows the score panel with the current table, read-only.
 */
public static String  _scrbtn_click() throws Exception{
mostCurrent._scrpanel.setVisible(Common.True);
_affichescore();
return "";
}
/**
 * The first round is drawn before the main music stops; the music stays off until the game ends or
 * the player goes back.
 */
public static String  _startbtn_click() throws Exception{
_initialisation();
_mp.Stop();
return "";
}
public static String  _tirage2() throws Exception{
// Rnd excludes its upper bound, so indexes run from 0 to 113. Each draw retries by recursion until
// it differs from the earlier ones.
_nom2 = Common.Rnd(0,114);
if (_nom2!=_nom1) { 
_tirage3();
 }else {
_tirage2();
 };
return "";
}
/**
 * Redraws until the third index differs from the first two.
 */
public static String  _tirage3() throws Exception{
_nom3 = Common.Rnd(0,114);
if (_nom3!=_nom2 && _nom3!=_nom1) { 
_tirage4();
 }else {
_tirage3();
 };
return "";
}
/**
 * Redraws until the fourth index differs from the other three, then passes all four on.
 */
public static String  _tirage4() throws Exception{
_nom4 = Common.Rnd(0,114);
if (_nom4!=_nom3 && _nom4!=_nom2 && _nom4!=_nom1) { 
_tirageok();
 }else {
_tirage4();
 };
return "";
}
/**
 * Refills _storepicname with _nom1 to _nom4 in order and starts filling the buttons.
 */
public static String  _tirageok() throws Exception{
mostCurrent._storepicname.Initialize();
mostCurrent._storepicname.AddAll(Common.ArrayToList(new int[]{_nom1,_nom2,_nom3,_nom4}));
_nomindex = Common.Rnd((int) (0),(int) (4));
_replace1();
return "";
}
// Draws a picture that has not been shown yet in this game
public static String  _tiragepic() throws Exception{
_nom1 = Common.Rnd(0,114);
_nombre_deja_tire = Common.False;
// Before the first draw of the process the duplicate scan is skipped, and the else branch shows
// the picture at once.
if (_tirage_1er_chiffre) { 
// Scans the indexes already shown; a match draws again by recursion. Since a game has at most 100
// questions and indexes run from 0 to 113, a free index always remains.
final int limit = mostCurrent._tpic.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
if (_nom1==BA.ObjectToNumber(mostCurrent._tpic.Get(_i))) { 
_tiragepic();
// Set after the nested draw, which clears it, so that this call shows no second picture.
_nombre_deja_tire = Common.True;
 };
 }
if (!_nombre_deja_tire) { 
mostCurrent._tpic.AddAll(Common.ArrayToList(new int[]{_nom1}));
mostCurrent._flgalbl.setText(_nom1);
// The label is first set to the index and then to the game name; the name is the value _noms_click
// compares against.
mostCurrent._flaga.setBitmap((Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),BA.ObjectToString(mostCurrent._flgpiclist.Get(_nom1))).getObject()));
mostCurrent._flgalbl.setText(mostCurrent._picname.Get(_nom1));
mostCurrent._anim1.Start((android.view.View)(mostCurrent._flaga.getObject()));
_tirage2();
 }else {
// Clears the flag so the next call starts fresh.
_nombre_deja_tire = Common.False;
 };
 }else {
mostCurrent._tpic.AddAll(Common.ArrayToList(new int[]{_nom1}));
// From here on every draw is checked against _tpic.
_tirage_1er_chiffre = Common.True;
mostCurrent._flgalbl.setText(_nom1);
mostCurrent._flaga.setBitmap((Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),BA.ObjectToString(mostCurrent._flgpiclist.Get(_nom1))).getObject()));
mostCurrent._flgalbl.setText(mostCurrent._picname.Get(_nom1));
mostCurrent._anim1.Start((android.view.View)(mostCurrent._flaga.getObject()));
_tirage2();
 };
return "";
}
/**
 * Runs every 100 ms after a right pick, like _losttmr_tick: random label colour, and on the 11th
 * tick the question is counted and the game ends or continues.
 */
public static String  _wintmr_tick() throws Exception{
mostCurrent._winlbl.setTextColor(Common.Colors.RGB(Common.Rnd(1,255),Common.Rnd(1,255),Common.Rnd(1,255)));
_cnt = (int) (_cnt+1);
if (_cnt>10) { 
mostCurrent._wintmr.setEnabled(Common.False);
_nbquestion = (int) (_nbquestion-1);
mostCurrent._questionlbl.setText(_nbquestion);
// Last question answered: keeps the results and shows the score table
if (_nbquestion==0) { 
_scoreplayer = _score;
_fautesplayer = _fautes;
_repcountplayer = _repcount;
_timeminplayer = _timemin;
_timesecplayer = _timesec;
mostCurrent._gamepnl.setVisible(Common.False);
mostCurrent._intropnl.setVisible(Common.True);
_mp.Load(Common.File.getDirAssets(),"main.mp3");
_mp.Play();
mostCurrent._scrpanel.setVisible(Common.True);
_classescore();
 }else {
_nextround();
 };
 };
return "";
}
/**
 * Yes stops and releases the player and finishes the activity; any other answer leaves everything
 * running.
 */
public static String  _xitbtn_click() throws Exception{
int _result = Common.Msgbox2("Quit Super Nintendo Quizz ?","Quit  ?","Yes","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_result==Common.DialogResponse.POSITIVE) { 
_mp.Stop();
_mp.Release();
mostCurrent._activity.Finish();
 }else {
return BA.ObjectToString(Common.True);
 };
return "";
}
}
