/*
 * Runs a picture quiz: each round shows one asset image and four title buttons, and the player
 * picks the title that matches. The lifecycle methods at the top build a process-wide BA and a
 * per-activity BA and wait for the first layout. They then raise named events ("globals",
 * "activity_create", "activity_resume"), and the framework runs the static underscore sub with the
 * matching name. A game flows from _startbtn_click through _startgame and _nextquestion into
 * _nombre, then _tirage2 to _tirage4, _nombre_vainqueur and _setopt1 to _setopt4. A button click
 * then starts a short win or lost timer, whose last tick either draws the next question or ends
 * the game with a high-score check. All subs share state through static fields and the fields of
 * mostCurrent, so they need a live mostCurrent when they run.
 */
package com.talretra.snesquizz;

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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Serves as both the Android activity and the holder of every quiz sub, since each sub is static
 * and reaches the views through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Points to the running instance. It is set in onCreate and onResume and cleared in onPause,
	 * so a sub that runs while the activity is paused would find it null.
	 */
	static main mostCurrent;
	/**
	 * Lets WaitForLayout stop polling once afterFirstLayout has run for the current instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout of the process. It decides whether onCreate
	 * builds processBA and whether activity_create gets firsttime = true.
	 */
	static boolean isFirst = true;
    /**
     * Keeps _process_globals to one run per process, so _mp and _gametmr survive an activity being
     * recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA that raises all events and owns the timers and the media player.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Weak link to a paused instance. The next onCreate finishes it, so two instances are not left
     * running.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * The one music player, shared by the intro, info and end-of-game screens. It loops main.mp3
     * on the intro and skidrow.mp3 on the info panel.
     */
    public static MediaPlayerWrapper _mp = null;
/**
 * Game clock, ticking every 1000 ms while a question is on screen.
 */
public static anywheresoftware.b4a.objects.Timer _gametmr = null;
/**
 * Set by _nombre when a nested redraw has already shown a picture, so the outer call does not show
 * a second one.
 */
public static boolean _nombre_deja_tire = false;
/**
 * False until the first target is drawn. Once true, each draw checks _numall for indexes already
 * asked.
 */
public static boolean _tirage_1er_chiffre = false;
/**
 * Questions per game, 10 by default, and only changed by _levelbtn_click to a value from 10 to
 * 100.
 */
public static int _nombre_question = 0;
/**
 * Index of the correct answer, used in both _flagarray and _picname.
 */
public static int _target_idx = 0;
/**
 * Three wrong-answer indexes, kept different from _target_idx and from each other by _tirage2 to
 * _tirage4.
 */
public static int _opt2_idx = 0;
public static int _opt3_idx = 0;
public static int _opt4_idx = 0;
public static int _idx_temp = 0;
public static int _opt1_idx = 0;
public static int _idx_tmp2 = 0;
public static int _coonnue = 0;
public static int _idx_done = 0;
public static int _cy = 0;
public static int _dejafaux = 0;
/**
 * Score rises by 10 per correct answer. _bon and _faux count right and wrong answers, and _restant
 * counts the questions still to play.
 */
public static int _score = 0;
public static int _bon = 0;
public static int _restant = 0;
public static int _faux = 0;
/**
 * Top edge of the banner rectangle. It moves down 4 px per banner tick and wraps back to -74 once
 * it passes 0.
 */
public static int _y_barre = 0;
public static String _msg_res = "";
/**
 * Tick counters for the win and lost timers. Each stops its timer after 11 ticks and is reset by
 * _nextquestion.
 */
public static int _cw = 0;
public static int _cl = 0;
/**
 * Elapsed game time, shown as minutes:seconds by _gametmr_tick.
 */
public static int _timesec = 0;
public static int _timemin = 0;
/**
 * Sound IDs returned by SoundPool Load and passed to Play on a right or wrong answer.
 */
public static int _son_win = 0;
public static int _son_lost = 0;
/**
 * Horizontal centre of the scrolling banner text. It moves 4 px left per tick and wraps from below
 * -600 back to 800.
 */
public static int _scrx = 0;
/**
 * Results frozen at the end of a game. _checkhighscore reads _f_score from here.
 */
public static int _f_score = 0;
public static int _f_wrong = 0;
public static int _f_bon = 0;
public static int _f_minutes = 0;
public static int _f_seconds = 0;
/**
 * Initials typed for a new high score, trimmed to three characters when stored.
 */
public static String _cnom = "";

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Asset file names of the pictures. Entry i must match the title at entry i of _picname.
 */
public anywheresoftware.b4a.objects.collections.List _flagarray = null;
public anywheresoftware.b4a.objects.collections.List _picname = null;
/**
 * Indexes already asked in the current game. _startgame empties it and _nombre adds one per
 * question.
 */
public anywheresoftware.b4a.objects.collections.List _numall = null;
/**
 * The four candidate indexes of the current question, with the correct one first.
 */
public anywheresoftware.b4a.objects.collections.List _options = null;
public anywheresoftware.b4a.objects.ButtonWrapper _backbtn = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _flaga = null;
public anywheresoftware.b4a.objects.ButtonWrapper _startbtn = null;
public anywheresoftware.b4a.objects.PanelWrapper _gamepnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _intropnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _flgalbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.LabelWrapper _description = null;
public anywheresoftware.b4a.objects.LabelWrapper _winlbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _scorelbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _questionlbl = null;
public anywheresoftware.b4a.objects.AnimationWrapper _flag1anim = null;
public anywheresoftware.b4a.objects.AnimationWrapper _fadeanim = null;
public anywheresoftware.b4a.objects.AnimationWrapper _shrinkanim = null;
public anywheresoftware.b4a.objects.AnimationWrapper _logo2anim = null;
public anywheresoftware.b4a.objects.AnimationWrapper _logo2anim2 = null;
/**
 * Canvases over the two banner panels and the text-scroller panel, drawn on by _barretimer_tick.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cbarre = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cbarre2 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _scroller = null;
/**
 * Drives the info-screen banner every 50 ms while the info panel is open.
 */
public anywheresoftware.b4a.objects.Timer _barretimer = null;
/**
 * Rectangle and bitmap of the banner image, set up by _infobtn_click before the banner timer is
 * enabled.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
/**
 * The four answer buttons. Their text is a title, and _noms_click compares it with _flgalbl.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _noma = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nomb = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nomc = null;
public anywheresoftware.b4a.objects.ButtonWrapper _infobtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _xitbtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _versionlabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nomd = null;
/**
 * Short timers that flash _winlbl after a right or wrong answer and then move the game on.
 */
public anywheresoftware.b4a.objects.Timer _wintime = null;
public anywheresoftware.b4a.objects.Timer _losttime = null;
public anywheresoftware.b4a.objects.LabelWrapper _goodlbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _wronglbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _timelbl = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _ad = null;
public anywheresoftware.b4a.objects.ButtonWrapper _infobackbtn = null;
public anywheresoftware.b4a.objects.PanelWrapper _infopanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _infologo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _infologo2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _barrepanel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _barrepanel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _scrollpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _levelbtn = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog _nbrdig = null;
public anywheresoftware.b4a.objects.ButtonWrapper _scrbtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _scrbackbtn = null;
public anywheresoftware.b4a.objects.PanelWrapper _scrpanel = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
/**
 * Parallel high-score lists, best first, nine entries by default. Index i of _high_name holds the
 * initials for score i.
 */
public anywheresoftware.b4a.objects.collections.List _high_score = null;
public anywheresoftware.b4a.objects.collections.List _high_name = null;
/**
 * Text dialog that asks for the player's initials when a stored score is beaten.
 */
public anywheresoftware.b4a.agraham.dialogs.InputDialog _txthigh = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first creation in a process builds processBA, loads the subs it can raise and
		// records the screen density. Later creations reuse them.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.talretra.snesquizz", "main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			// A recreated activity finishes the older paused instance, unless that instance is
			// this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (main).");
				p.finish();
			}
		}
        // The window feature must be requested before setContentView, or Android rejects the
        // request. The flag then hides the status bar.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // The old activity BA is dropped until the new layout is measured and afterFirstLayout
        // builds a fresh one.
        processBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The layout has no size yet, so WaitForLayout polls every 5 ms until it does.
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
/**
 * Polls the main handler until the layout has a width, then pins its size and hands over to
 * afterFirstLayout.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		// A width of 0 means the view is not measured yet, so the check is posted again in 5 ms.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// The measured size is fixed into the layout parameters, so layouts loaded by the subs get
		// these fixed dimensions.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Builds the activity BA and then runs, in this order, the process globals (once), the
 * per-instance globals, activity_create and activity_resume. Each step uses what the previous one
 * created.
 */
private void afterFirstLayout() {
    activityBA = new BA(this, layout, processBA, "com.talretra.snesquizz", "main");
	
	processBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
	initializeProcessGlobals();		
    initializeGlobals();
    // View IDs start again from 0 for this instance's layout.
    ViewWrapper.lastId = 0;
    Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
    // The firsttime argument is isFirst, so _activity_create knows whether this is the first
    // creation in the process.
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// If a newer instance took over during activity_create, the resume is left for that instance.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    Common.Log("** Activity (main) Resume **");
    processBA.raiseEvent(null, "activity_resume");
}
    /**
     * Collects menu items before the options menu is built. The list is created lazily on the
     * first add.
     */
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
		// With no items, false is returned so no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// The event name is lowercased with the framework culture, so a click raises
			// "<name>_click" in the same lowercase form that event names take.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	/**
	 * Turns a menu tap into the named click event, passing the item title as the sender.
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
    public static Class<?> getObject() {
		return main.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Whether an activity_keypress sub exists is looked up once per instance and cached in
        // this field.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key, and only an explicit false lets Android
            // handle it.
            if (res == null || res.booleanValue())
                return true;
        }
        return super.onKeyDown(keyCode, event);
	}
	@Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern as onKeyDown, for key releases routed to activity_keyup.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res.booleanValue())
                return true;
        }
		return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
		// Only stores the new intent. No event is raised, so subs must read getIntent themselves.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has finished has no activity wrapper, so no events are
        // raised.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event runs.
		Msgbox.dismiss(true);
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
	    // isFinishing is passed as UserClosed. _activity_pause uses it to leave the player alone
	    // when the activity is quitting.
	    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
		processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is merely paused is kept as previousOne. A finishing one is not
        // remembered.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the shared weak link so a later onCreate does not try to finish this destroyed
		// instance.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting the resume makes it run after onResume returns.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    /**
     * Carries the resume event to the handler. run drops the message if another instance became
     * current in the meantime.
     */
    private static class ResumeMessage implements Runnable {
    	private final  WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new  WeakReference<Activity>(activity);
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
		    Intent data) {
	       // Results of launched activities are passed to processBA, which routes them to whoever
	       // started the request.
	       processBA.onActivityResult(requestCode, resultCode, data);
	   }
	   private static void initializeGlobals() {
		   // Raises "globals", which runs _globals and gives this instance fresh view and helper
		   // wrappers.
		   processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	   }
public static void initializeProcessGlobals() {
    // The flag is set before the call, so even a failing run is not retried. A failure is rethrown
    // unchecked.
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout file supplies the views that every later line here uses, so it has to load first.
mostCurrent._activity.LoadLayout("16bit",mostCurrent.activityBA);
mostCurrent._versionlabel.setText("V1.2");
// The win and lost timers tick every 100 ms and stay off until an answer is clicked.
mostCurrent._wintime.Initialize(processBA,"wintmr",100);
mostCurrent._wintime.setEnabled(false);
mostCurrent._losttime.Initialize(processBA,"losttmr",100);
mostCurrent._losttime.setEnabled(false);
// _gametmr is a process global, so each creation binds it again to processBA and leaves it
// disabled until a question starts.
_gametmr.Initialize(processBA,"gametmr",1000);
_gametmr.setEnabled(false);
mostCurrent._flagarray.Initialize();
mostCurrent._picname.Initialize();
mostCurrent._options.Initialize();
mostCurrent._numall.Initialize();
_mp.Initialize2(processBA,"MP");
// The sound pool can play up to 8 streams at once.
mostCurrent._sp.Initialize((int) (8));
// Load returns the IDs that _noms_click later hands to Play.
_son_win = mostCurrent._sp.Load(File.getDirAssets(),"win.wav");
_son_lost = mostCurrent._sp.Load(File.getDirAssets(),"lost.wav");
// This list and the next must stay the same length and in the same order, since one index picks
// both the picture and its title.
mostCurrent._flagarray.AddAll(Common.ArrayToList(new String[]{"3x.jpg","7th.jpg","act.jpg","act2.jpg","ada.jpg","aero2.jpg","alad.jpg","alber.jpg","alca.jpg","alie3.jpg","angel.jpg","anima.jpg","aqu.jpg","art.jpg","aste.jpg","axe.jpg","baha.jpg","bast.jpg","batbl.jpg","batm.jpg","beaut.jpg","blaz.jpg","bonk.jpg","bret.jpg","bret2.jpg","bubs2.jpg","cannon.jpg","cast.jpg","chop3.jpg","chro.jpg","chuck.jpg","con3.jpg","dc5.jpg","dc6.jpg","demon.jpg","dkc.jpg","dtwin.jpg","earb.jpg","ejim.jpg","emerdr.jpg","equi.jpg","evo.jpg","fatf.jpg","ff2.jpg","ff4.jpg","ff6.jpg","ffight.jpg","flint.jpg","fsam.jpg","fzero.jpg","ganb.jpg","goof.jpg","gra3.jpg","halo.jpg","hoku.jpg","hook.jpg","igaia.jpg","ihulk.jpg","india.jpg","itime.jpg","jely2.jpg","jomac.jpg","jpow.jpg","junbo.jpg","jura.jpg","kabl.jpg","keeper.jpg","kick.jpg","kins.jpg","kirb.jpg","knigt.jpg","lago.jpg","lion.jpg","luf2.jpg","lup3.jpg","lzel.jpg","mazz.jpg","meg7.jpg","mick.jpg","mor2.jpg","mrnut.jpg","mswor.jpg","nosf.jpg","pac.jpg","pap2.jpg","paro.jpg","pilot.jpg","pino.jpg","pocky.jpg","rdoub.jpg","road.jpg","rockx.jpg","rtyp3.jpg","sadv.jpg","sales.jpg","sbest.jpg","sblaz.jpg","scas.jpg","sfig.jpg","sfox.jpg","sgoul.jpg","smana.jpg","smetr.jpg","smkar.jpg","smrpg.jpg","smur.jpg","smwor.jpg","sturr.jpg","sval4.jpg","taz.jpg","topge.jpg","unsqu.jpg","utop.jpg","worl2.jpg","xmen.jpg","ys3"}));
mostCurrent._picname.AddAll(Common.ArrayToList(new String[]{"3x3 EYES","7TH SAGA","ACTRAISER","ACTRAISER 2","ADDAMS FAMILY","AERO THE ACROBAT 2","ALADDIN","ALBERT ODYSSEY","ALCAHEST","ALIEN 3","ANGELIQUE","ANIMANIACS","AQUTALLION","ART OF FIGHTING","ASTERIX","AXELAY","BAHAMUT","BASTARD !!","BATTLE BLAZE","BATMAN RETURN","BEAUTY AND THE BEAST","BLAZING SKIES","BONKERS","BREATH OF FIRE","BREATH OF FIRE 2","BUBSY","CANNON FODDER","CASTLEVANIA DX","CHOPLIFTER 3","CHRONO TRIGGER","CHUCK ROCK","CONTRA 3","DRAGON QUEST 5","DRAGON QUEST 6","DEMON'S CREST","DONKEY KONG COUNTRY","DARIUS TWIN","EARTHBOUND","EARTHWORM JIM","EMERALD DRAGON","EQUINOX","EVO","FATAL FURY","FINAL FANTASY II","FINAL FANTASY IV","FINAL FANTASY VI","FINAL FIGHT","FLINTSTONES","FIRST SAMOURAI","FZERO","GANBARE GOEMON 2","GOOF TROOP","GRADIUS 3","HOME ALONE","HOKUTO NO KEN 6","HOOK","ILLUSION OF GAIA","INCREDIBLE HULK","INDIANA JONES","ILLUSION OF TIME","JELLY BOY 2","JOE AND MAC","JIM POWER","JUNGLE BOOK","JURASSIC PARK","KABLOOEY","KEEPER","KICK OFF","KILLER INSTINCT","KIRBY SUPER STAR","KNIGHTS OF THE ROUND","LAGOON","LION KING","LUFIA 2","LUPPIN 3","LEGEND OF ZELDA 3","MAZINGER Z","MEGAMAN 7","MICKEY MANIA","MORTAL KOMBAT 2","MR NUTS","MAGIC SWORD","NOSFERATU","PAC IN TIME","PAPER BOY 2","PARODIUS","PILOT WINGS","PINOCCHIO","POCKY & ROCKY","Double DRAGON","ROAD RUNNER","ROCKMAN X","RTYPE 3","SUPER ADVENTURE ISLAND","SUPER ALESTE","SHADOW OF THE BEAST","SOUL BLAZER","SUPER CASTLEVANIA 4","STREET FIGHTER 2","STAR FOX","SUPER GHOULS N GHOST","SECRET OF MANA","SUPER METROID","SUPER MARIO KART","SUPER MARIO RPG","SMURFS","SUPER MARIO WORLD","SUPER TURRICAN","SUPER VALIS 4","TAZMANIA","TOPGEAR","UNSQUADRON","UTOPIA","WORLD HEROES 2","YS 3"}));
// Each creation resets the question count to 10, dropping any earlier level choice.
_nombre_question = (int) (10);
// Scales the picture from 0 to full size around its centre in 500 ms, so each new picture grows
// in.
mostCurrent._flag1anim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(mostCurrent._flaga.getObject()));
mostCurrent._flag1anim.setDuration(500);
mostCurrent._flag1anim.setRepeatCount((int) (0));
mostCurrent._flag1anim.setRepeatMode(mostCurrent._flag1anim.REPEAT_RESTART);
// Fades a view from opaque to transparent over 1.5 s. _noms_click applies it to all four answer
// buttons.
mostCurrent._fadeanim.InitializeAlpha(mostCurrent.activityBA,"",1,0);
mostCurrent._fadeanim.setDuration(1500);
mostCurrent._fadeanim.setRepeatCount(0);
mostCurrent._fadeanim.setRepeatMode(mostCurrent._fadeanim.REPEAT_RESTART);
mostCurrent._shrinkanim.InitializeScaleCenter(mostCurrent.activityBA,"",1,1,0,0,mostCurrent._flaga.getObject());
mostCurrent._shrinkanim.setDuration(500);
mostCurrent._shrinkanim.setDuration(0);
mostCurrent._shrinkanim.setRepeatMode(mostCurrent._shrinkanim.REPEAT_RESTART);
// The two info logos scale back and forth (REVERSE mode) over 1000 ms, repeating up to 500 times
// while the info panel is open.
mostCurrent._logo2anim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (1),(float) (1),(float) (0),(float) (1),(android.view.View)(mostCurrent._infologo.getObject()));
mostCurrent._logo2anim.setDuration(1000);
mostCurrent._logo2anim.setRepeatCount((int) (500));
mostCurrent._logo2anim.setRepeatMode(mostCurrent._logo2anim.REPEAT_REVERSE);
mostCurrent._logo2anim2.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (1),(float) (0),(float) (0),(float) (1),(android.view.View)(mostCurrent._infologo2.getObject()));
mostCurrent._logo2anim2.setDuration(1000);
mostCurrent._logo2anim2.setRepeatCount((int) (500));
mostCurrent._logo2anim2.setRepeatMode(mostCurrent._logo2anim2.REPEAT_REVERSE);
// Each canvas draws straight onto its panel. The panel is invalidated afterwards so the drawing
// shows.
mostCurrent._cbarre.Initialize((android.view.View)(mostCurrent._barrepanel1.getObject()));
mostCurrent._cbarre2.Initialize((android.view.View)(mostCurrent._barrepanel2.getObject()));
mostCurrent._scroller.Initialize((android.view.View)(mostCurrent._scrollpanel.getObject()));
// A banner tick every 50 ms moves both the bars and the text by 4 px, which is 80 px per second.
mostCurrent._barretimer.Initialize(processBA,"barretimer",50);
mostCurrent._barretimer.setEnabled(false);
_y_barre = (int) (-32);
_scrx = (int) (800);
// Only the intro panel is visible at start. The game, info and score panels are opened by their
// buttons.
mostCurrent._gamepnl.setVisible(false);
mostCurrent._infopanel.setVisible(false);
mostCurrent._scrpanel.setVisible(false);
mostCurrent._high_score.Initialize();
mostCurrent._high_name.Initialize();
mostCurrent._listview1.Clear();
// Saved scores are read only when both files exist. Otherwise nine default entries, 90 down to 10,
// are written so the two lists start aligned.
if ((File.Exists(File.getDirInternalCache(),"score.txt")) && (File.Exists(File.getDirInternalCache(),"names.txt"))) { 
mostCurrent._high_score = File.ReadList(File.getDirInternalCache(),"score.txt");
mostCurrent._high_name = File.ReadList(File.getDirInternalCache(),"names.txt");
 }else {
mostCurrent._high_score.Initialize();
mostCurrent._high_name.Initialize();
mostCurrent._high_score.AddAll(Common.ArrayToList(new int[]{(int) (90),(int) (80),(int) (70),(int) (60),(int) (50),(int) (40),(int) (30),(int) (20),(int) (10)}));
// Sorting in descending order keeps the best score at index 0, which the scan in _checkhighscore
// relies on.
mostCurrent._high_score.Sort(false);
mostCurrent._high_name.AddAll(Common.ArrayToList(new String[]{"ZAP","KOI","ZAP","REX","KOI","ZAP","KOI","ZAP","KOI"}));
File.WriteList(File.getDirInternalCache(),"score.txt",mostCurrent._high_score);
File.WriteList(File.getDirInternalCache(),"names.txt",mostCurrent._high_name);
 };
// Intro music loops until START, INFO or a quit stops it.
_mp.Load(File.getDirAssets(),"main.mp3");
_mp.setLooping(true);
_mp.Play();
_tirage_1er_chiffre = false;
// The question-count dialog takes up to 3 digits, no decimals and no sign, and opens at 10.
mostCurrent._nbrdig.setDigits((int) (3));
mostCurrent._nbrdig.setDecimal((int) (0));
mostCurrent._nbrdig.setNumber((int) (10));
mostCurrent._nbrdig.setShowSign(false);
mostCurrent._ad.Initialize(mostCurrent.activityBA,"Ad","YOUR_AD_UNIT_ID");
// The ad view sits at 520 dip from the top of the game panel, 320 by 50 dip, so it only shows
// during a game.
mostCurrent._gamepnl.AddView((android.view.View)(mostCurrent._ad.getObject()),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (520)),Common.DipToCurrent((int) (320)),Common.DipToCurrent((int) (50)));
mostCurrent._ad.LoadAd();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
// This list maps the negative button, a cancel and the positive button to cases 0, 1 and 2.
// Returning true consumes the back key so the activity stays open.
switch (BA.switchObjectToInt(Common.Msgbox2("Dou you want to Quit Super Nintendo Quizz ?","","Quit","","Cancel",(Bitmap)(Common.Null),mostCurrent.activityBA),DialogResponse.NEGATIVE,DialogResponse.CANCEL,DialogResponse.POSITIVE)) {
case 0: {
return true; }
case 1: {
return true; }
case 2: {
// The player is stopped and released before finishing, which is why _activity_pause skips Pause
// when the user closed the activity.
_mp.Stop();
_mp.Release();
mostCurrent._activity.Finish();
 break; }
}
;
 };
// Any key other than back returns false, so onKeyDown passes it on to Android.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// A quit has already stopped and released the player.
if (!_userclosed) { 
_mp.Pause();
 };
// The game clock stops on pause, and _activity_resume turns it back on when a game shows.
_gametmr.setEnabled(false);
return "";
}
public static String  _activity_resume() throws Exception{
// The clock runs only in a game, where the music that START stopped stays off.
if (mostCurrent._gamepnl.getVisible()) { 
_gametmr.setEnabled(true);
 }else {
_mp.Play();
 };
return "";
}
// Fills the high score list and saves it.
public static String  _affscore() throws Exception{
mostCurrent._listview1.Clear();
// Rows are 50 px high with 14 pt text. Each row reads like "1 - ZAP  90".
mostCurrent._listview1.getSingleLineLayout().setItemHeight((int) (50));
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize((float) (14));
// An empty list gives a limit of -1, so no rows are added.
final int limit = mostCurrent._high_score.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
mostCurrent._listview1.AddSingleLine(BA.NumberToString(_i+1)+" - "+mostCurrent._high_name.Get(_i)+"  "+mostCurrent._high_score.Get(_i));
 }
// Both lists are written back so the next _activity_create reads the updated table.
File.WriteList(File.getDirInternalCache(),"score.txt",mostCurrent._high_score);
File.WriteList(File.getDirInternalCache(),"names.txt",mostCurrent._high_name);
return "";
}
// Fills the high score list without saving it.
public static String  _affscore2() throws Exception{
mostCurrent._listview1.Clear();
mostCurrent._listview1.getSingleLineLayout().setItemHeight((int) (50));
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize((float) (14));
// Used when the score panel is opened from its button. The lists are unchanged there, so nothing
// is written.
final int limit = mostCurrent._high_score.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
mostCurrent._listview1.AddSingleLine(BA.NumberToString(_i+1)+" - "+mostCurrent._high_name.Get(_i)+"  "+mostCurrent._high_score.Get(_i));
 }
return "";
}
public static String  _backbtn_click() throws Exception{
// Returns to the intro and starts main.mp3 again, which START had stopped.
mostCurrent._gamepnl.setVisible(false);
mostCurrent._intropnl.setVisible(true);
_mp.Load(File.getDirAssets(),"main.mp3");
_mp.Play();
return "";
}
public static String  _barretimer_tick() throws Exception{
// The bars slide down and the text slides left by 4 px per tick.
_y_barre = (int) (_y_barre+4);
_scrx = (int) (_scrx-4);
// Only the top edge moves and the bottom stays at 128, so the bitmap is stretched to a changing
// height. From -32, it takes 9 ticks to pass 0.
mostCurrent._r.setTop(_y_barre);
mostCurrent._cbarre.DrawBitmap(mostCurrent._b.getObject(),(Rect)(Common.Null),mostCurrent._r.getObject());
mostCurrent._cbarre2.DrawBitmap(mostCurrent._b.getObject(),(Rect)(Common.Null),mostCurrent._r.getObject());
// A black rectangle first covers the last frame of text, then the message is drawn centred at
// _scrx with its baseline at 32 px.
mostCurrent._scroller.DrawRect(mostCurrent._r.getObject(),Colors.Black,true,(float) (Common.DipToCurrent((int) (5))));
mostCurrent._scroller.DrawText(mostCurrent.activityBA,"ZAP KOI PRESENTS SUPER NINTENDO QUIZZ",(float) (_scrx-2),(float) (32),TypefaceWrapper.DEFAULT,(float) (20),Colors.White,BA.getEnumFromString(Paint.Align.class,"CENTER"));
// Canvas drawing does not show until the panels are invalidated.
mostCurrent._barrepanel1.Invalidate();
mostCurrent._barrepanel2.Invalidate();
// After passing 0 the top jumps to -74, so a full sweep from -74 to 4 takes 20 ticks, about one
// second.
if ((_y_barre>0)) { 
_y_barre = (int) (-74);
 };
// From 800 the text reaches below -600 after 351 ticks, about 17.6 seconds, and then starts again
// at the right.
if ((_scrx<-600)) { 
_scrx = (int) (800);
 };
return "";
}
// Asks for the player's initials when the final score beats a stored one.
public static String  _checkhighscore() throws Exception{
mostCurrent._listview1.Clear();
mostCurrent._listview1.getSingleLineLayout().setItemHeight((int) (50));
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize((float) (14));
// The scan runs from best to worst, so the first stored score that _f_score beats is where the new
// entry goes. For example, 55 against 90..10 lands at index 4 and pushes 10 out.
final int limit = mostCurrent._high_score.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
if ((_f_score>BA.ObjectToNumber(mostCurrent._high_score.Get(_i)))) { 
// The initials are read after the dialog's Show returns.
mostCurrent._txthigh.Show("Enter Your Initial","Save Score","Done","","",mostCurrent.activityBA,(Bitmap)(Common.Null));
_cnom = mostCurrent._txthigh.getInput();
// Fewer than three characters shows a toast and runs the whole check again from the top.
if ((_cnom.length()<3)) { 
Common.ToastMessageShow("Your initial must least 3 letters ",false);
_checkhighscore();
return "";
 };
// The last entry is dropped and the entries from the beaten one on move down one, so both lists
// keep their length and stay aligned by index.
mostCurrent._high_score.RemoveAt(mostCurrent._high_score.getSize()-1);
mostCurrent._high_score.InsertAt(_i,(int) (_f_score));
mostCurrent._high_name.RemoveAt(mostCurrent._high_name.getSize()-1);
// Only the first three characters are stored.
mostCurrent._high_name.InsertAt(_i,_cnom.substring((int) (0),(int) (3)));
_affscore();
break;
 }else {
// Until an entry is beaten, each step fills and saves the list again, so the score table is shown
// and written even when no score is beaten.
_affscore();
 };
 }
return "";
}
public static String  _gametmr_tick() throws Exception{
// Seconds climb to 60 before rolling over. At 0:59 the next tick shows "0:60" and then "1:0",
// since neither part is zero-padded.
_timesec = _timesec+1;
mostCurrent._timelbl.setText(BA.NumberToString(_timemin)+":"+BA.NumberToString(_timesec));
if ((_timesec>59)) { 
_timesec = 0;
_timemin = _timemin+1;
mostCurrent._timelbl.setText(BA.NumberToString(_timemin)+":"+BA.NumberToString(_timesec));
 };
return "";
}
/**
 * Runs for each new activity instance before _activity_create, creating empty wrappers that the
 * layout and create code then fill in.
 */
public static String  _globals() throws Exception{
mostCurrent._flagarray = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._picname = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._numall = new anywheresoftware.b4a.objects.collections.List();
_nombre_deja_tire = false;
_tirage_1er_chiffre = false;
_nombre_question = 0;
mostCurrent._options = new anywheresoftware.b4a.objects.collections.List();
_target_idx = 0;
_opt2_idx = 0;
_opt3_idx = 0;
_opt4_idx = 0;
_idx_temp = 0;
_opt1_idx = 0;
_idx_tmp2 = 0;
_coonnue = (int) (0);
_idx_done = (int) (0);
mostCurrent._backbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._flaga = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._startbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._gamepnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._intropnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._flgalbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._description = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._winlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_cy = (int) (0);
_dejafaux = (int) (0);
_score = (int) (0);
_bon = (int) (0);
_restant = (int) (0);
_faux = (int) (0);
mostCurrent._scorelbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._questionlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._flag1anim = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._fadeanim = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._shrinkanim = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._logo2anim = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._logo2anim2 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._cbarre = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._cbarre2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._scroller = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._barretimer = new anywheresoftware.b4a.objects.Timer();
_y_barre = (int) (0);
mostCurrent._r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._noma = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._nomb = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._nomc = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._infobtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._xitbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._versionlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_msg_res = "";
mostCurrent._nomd = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._wintime = new anywheresoftware.b4a.objects.Timer();
_cw = 0;
mostCurrent._losttime = new anywheresoftware.b4a.objects.Timer();
_cl = 0;
mostCurrent._goodlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._wronglbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._timelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_timesec = 0;
_timemin = 0;
mostCurrent._sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_son_win = 0;
_son_lost = 0;
mostCurrent._ad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._infobackbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._infopanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._infologo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._infologo2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._barrepanel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._barrepanel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_scrx = (int) (0);
mostCurrent._levelbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._nbrdig = new anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog();
mostCurrent._scrbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._scrbackbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._scrpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._high_score = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._high_name = new anywheresoftware.b4a.objects.collections.List();
_f_score = (int) (0);
_f_wrong = (int) (0);
_f_bon = (int) (0);
_f_minutes = (int) (0);
_f_seconds = 0;
_cnom = "";
mostCurrent._txthigh = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
mostCurrent._ad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
return "";
}
public static String  _infobackbtn_click() throws Exception{
// Stops the logo animations and the banner. It keeps _y_barre, so the bars resume where they were,
// but moves the text back to the right edge.
mostCurrent._logo2anim.Stop((android.view.View)(mostCurrent._infologo.getObject()));
mostCurrent._logo2anim2.Stop((android.view.View)(mostCurrent._infologo2.getObject()));
mostCurrent._infopanel.setVisible(false);
mostCurrent._barretimer.setEnabled(false);
_scrx = (int) (800);
mostCurrent._intropnl.setVisible(true);
// The info music is stopped and the intro music loaded and played again.
_mp.Stop();
_mp.Load(File.getDirAssets(),"main.mp3");
_mp.Play();
return "";
}
public static String  _infobtn_click() throws Exception{
// The banner bitmap and its 480 by 128 rectangle are set each time the panel opens, before the
// timer starts drawing with them.
mostCurrent._b.Initialize(File.getDirAssets(),"image268.jpg");
mostCurrent._r.Initialize((int) (0),(int) (0),(int) (480),(int) (128));
// Looping music for the info screen replaces the intro music.
_mp.Load(File.getDirAssets(),"skidrow.mp3");
_mp.setLooping(true);
_mp.Play();
mostCurrent._intropnl.setVisible(false);
mostCurrent._barretimer.setEnabled(true);
mostCurrent._infopanel.setVisible(true);
mostCurrent._logo2anim.Start((android.view.View)(mostCurrent._infologo.getObject()));
mostCurrent._logo2anim2.Start((android.view.View)(mostCurrent._infologo2.getObject()));
return "";
}
public static String  _levelbtn_click() throws Exception{
// The count is read back after the dialog's Show returns.
mostCurrent._nbrdig.Show("Select Number of Question","OK","","",mostCurrent.activityBA,(Bitmap)(Common.Null));
// A value from 10 to 100 inclusive becomes the question count. Otherwise the count keeps its old
// value and the dialog opens at 10 next time.
if ((mostCurrent._nbrdig.getNumber()>=10 && mostCurrent._nbrdig.getNumber()<=100)) { 
_nombre_question = (int) (mostCurrent._nbrdig.getNumber());
 }else {
Common.Msgbox("Questions Number Must  Between 10-100","Oooops",mostCurrent.activityBA);
mostCurrent._nbrdig.setNumber((int) (10));
Common.ToastMessageShow("Question Number Set To 10 ",false);
 };
return "";
}
public static String  _losttmr_tick() throws Exception{
// Rnd(1, 255) gives 1 to 254 for each channel, so the result label flashes random colours.
mostCurrent._winlbl.setTextColor(Colors.RGB(Common.Rnd((int) (1),(int) (255)),Common.Rnd((int) (1),(int) (255)),Common.Rnd((int) (1),(int) (255))));
_cl = (int) (_cl+1);
// More than 10 ticks at 100 ms means about 1.1 seconds of flashing before the game moves on.
if ((_cl>10)) { 
mostCurrent._losttime.setEnabled(false);
_restant = (int) (_restant-1);
mostCurrent._questionlbl.setText(_restant);
// On the last question, the results are frozen and the score panel and high-score check take over.
// Otherwise the next question is drawn.
if ((_restant==0)) { 
_f_score = _score;
_f_wrong = _faux;
_f_bon = _bon;
_f_minutes = _timemin;
_f_seconds = _timesec;
mostCurrent._gamepnl.setVisible(false);
mostCurrent._intropnl.setVisible(true);
_mp.Load(File.getDirAssets(),"main.mp3");
_mp.Play();
mostCurrent._scrpanel.setVisible(true);
_checkhighscore();
 }else {
_nextquestion();
 };
 };
return "";
}
/**
 * Prepares a round: resets both tick counters so each timer runs its full 11 ticks, restarts the
 * clock and draws a picture. It also re-enables the buttons that _noms_click disabled.
 */
public static String  _nextquestion() throws Exception{
_cw = (int) (0);
_cl = (int) (0);
_gametmr.setEnabled(true);
_nombre();
mostCurrent._winlbl.setText("FIND GAME NAME");
mostCurrent._noma.setEnabled(true);
mostCurrent._nomb.setEnabled(true);
mostCurrent._nomc.setEnabled(true);
mostCurrent._nomd.setEnabled(true);
return "";
}
public static String  _noms_click() throws Exception{
// One handler serves all four answer buttons. Sender gives the button that was tapped.
anywheresoftware.b4a.objects.ButtonWrapper _sbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_sbtn.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
// _flgalbl holds the correct title set by _nombre, so an exact text match means a right answer.
if (_sbtn.getText().equals(mostCurrent._flgalbl.getText())) { 
mostCurrent._sp.Play(_son_win,1,1,0,0,1);
mostCurrent._winlbl.setText("GOOD");
_score = (int) (_score+10);
mostCurrent._scorelbl.setText((Object)("SCORE: "+BA.NumberToString(_score)));
_bon = (int) (_bon+1);
mostCurrent._goodlbl.setText(_bon);
mostCurrent._fadeanim.Start(mostCurrent._noma.getObject());
mostCurrent._fadeanim.Start(mostCurrent._nomb.getObject());
mostCurrent._fadeanim.Start(mostCurrent._nomc.getObject());
mostCurrent._fadeanim.Start(mostCurrent._nomd.getObject());
// All four buttons are disabled, so a second tap cannot count again before the timer moves on.
mostCurrent._noma.setEnabled(false);
mostCurrent._nomb.setEnabled(false);
mostCurrent._nomc.setEnabled(false);
mostCurrent._nomd.setEnabled(false);
// _wintmr_tick ends the round. The wrong branch below uses _losttmr_tick in the same way.
mostCurrent._wintime.setEnabled(true);
 }else {
mostCurrent._sp.Play(_son_lost,1,1,0,0,1);
mostCurrent._winlbl.setText("WRONG");
_faux = (int) (_faux+1);
mostCurrent._wronglbl.setText(_faux);
mostCurrent._fadeanim.Start(mostCurrent._noma.getObject());
mostCurrent._fadeanim.Start(mostCurrent._nomb.getObject());
mostCurrent._fadeanim.Start(mostCurrent._nomc.getObject());
mostCurrent._fadeanim.Start(mostCurrent._nomd.getObject());
mostCurrent._noma.setEnabled(false);
mostCurrent._nomb.setEnabled(false);
mostCurrent._nomc.setEnabled(false);
mostCurrent._nomd.setEnabled(false);
mostCurrent._losttime.setEnabled(true);
 };
return "";
}
public static String  _process_globals() throws Exception{
// Created once per process through initializeProcessGlobals, so music and the game clock outlive
// activity recreation.
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_gametmr = new anywheresoftware.b4a.objects.Timer();
return "";
}
// Fills the four answer buttons from the option list, redrawing duplicates.
public static String  _setopt1() throws Exception{
// Each button takes one of the four option entries at random, and a later button that repeats an
// earlier one's text draws again. The four buttons therefore end up with the four names in some
// order. This relies on the four names being different, which _tirage2 ensures by index.
_idx_temp = (int) (Common.Rnd((int) (0),(int) (4)));
mostCurrent._noma.setText(mostCurrent._picname.Get((int) (BA.ObjectToNumber(mostCurrent._options.Get(_idx_temp)))));
_setopt2();
return "";
}
public static String  _setopt2() throws Exception{
// Picks a random option for the second button and redraws by recursion while it matches the first.
_idx_temp = (int) (Common.Rnd((int) (0),(int) (4)));
mostCurrent._nomb.setText(mostCurrent._picname.Get((int) (BA.ObjectToNumber(mostCurrent._options.Get(_idx_temp)))));
if (!mostCurrent._nomb.getText().equals(mostCurrent._noma.getText())) { 
mostCurrent._nomb.setText(mostCurrent._picname.Get((int) (BA.ObjectToNumber(mostCurrent._options.Get(_idx_temp)))));
_setopt3();
 }else {
_setopt2();
 };
return "";
}
public static String  _setopt3() throws Exception{
// Same pattern for the third button, which must differ from both earlier buttons.
_idx_temp = (int) (Common.Rnd((int) (0),(int) (4)));
mostCurrent._nomc.setText(mostCurrent._picname.Get((int) (BA.ObjectToNumber(mostCurrent._options.Get(_idx_temp)))));
if (!mostCurrent._nomc.getText().equals(mostCurrent._nomb.getText()) && !mostCurrent._nomc.getText().equals(mostCurrent._noma.getText())) { 
mostCurrent._nomc.setText(mostCurrent._picname.Get((int) (BA.ObjectToNumber(mostCurrent._options.Get(_idx_temp)))));
_setopt4();
 }else {
_setopt3();
 };
return "";
}
public static String  _setopt4() throws Exception{
// Last button. It must differ from all three earlier ones, and when it does the chain ends.
_idx_temp = (int) (Common.Rnd((int) (0),(int) (4)));
mostCurrent._nomd.setText(mostCurrent._picname.Get((int) (BA.ObjectToNumber(mostCurrent._options.Get(_idx_temp)))));
if (!mostCurrent._nomd.getText().equals(mostCurrent._nomc.getText()) && !mostCurrent._nomd.getText().equals(mostCurrent._nomb.getText()) && !mostCurrent._nomd.getText().equals(mostCurrent._noma.getText())) { 
mostCurrent._nomd.setText(mostCurrent._picname.Get((int) (BA.ObjectToNumber(mostCurrent._options.Get(_idx_temp)))));
 }else {
_setopt3();
 };
return "";
}
public static String  _scrbackbtn_click() throws Exception{
// Hides the score panel. The intro panel underneath stays as it was.
mostCurrent._scrpanel.setVisible(false);
return "";
}
public static String  _scrbtn_click() throws Exception{
// Shows the stored table without writing the files.
mostCurrent._scrpanel.setVisible(true);
_affscore2();
return "";
}
public static String  _startbtn_click() throws Exception{
// The game is started before the intro music stops. _activity_resume later keeps the music off
// while the game panel is visible.
_startgame();
_mp.Stop();
return "";
}
// Draws three wrong-answer indexes that differ from the target and from each other.
public static String  _tirage2() throws Exception{
// Each clash draws again by recursion. With 114 possible values and at most three taken, a clash is
// rare, so the depth stays small.
_opt2_idx = Common.Rnd(0,114);
if ((_opt2_idx!=_target_idx)) { 
_tirage3();
 }else {
_tirage2();
 };
return "";
}
public static String  _tirage3() throws Exception{
// The third index must differ from the target and the second.
_opt3_idx = Common.Rnd(0,114);
if ((_opt3_idx!=_opt2_idx && _opt3_idx!=_target_idx)) { 
_tirage4();
 }else {
_tirage3();
 };
return "";
}
public static String  _tirage4() throws Exception{
// The fourth index must differ from all three. When it does, the chain hands over to
// _nombre_vainqueur.
_opt4_idx = Common.Rnd(0,114);
if ((_opt4_idx!=_opt3_idx) && (_opt4_idx!=_opt2_idx) && (_opt4_idx!=_target_idx)) { 
_nombre_vainqueur();
 }else {
_tirage4();
 };
return "";
}
public static String  _nombre_vainqueur() throws Exception{
// The list is cleared first so it holds exactly the four indexes of this question.
mostCurrent._options.Initialize();
// The correct index always sits at position 0 of _options. The order on the buttons comes from the
// random picks in _setopt1 to _setopt4, not from this list.
mostCurrent._options.AddAll(Common.ArrayToList(new int[]{_target_idx,_opt2_idx,_opt3_idx,_opt4_idx}));
_idx_temp = (int) (Common.Rnd((int) (0),(int) (4)));
_setopt1();
return "";
}
// Draws the game to guess, redrawing when it was already asked this round.
public static String  _nombre() throws Exception{
// Rnd's upper bound is exclusive, so the target index falls in 0..113. _flagarray and _picname
// are parallel lists and must keep the same order, so that one index names both the picture and
// its answer.
_target_idx = Common.Rnd(0,114);
_nombre_deja_tire = false;
// Before the first draw nothing has been asked, so the check below is skipped and the code at the
// end shows the picture.
if (_tirage_1er_chiffre) { 
final int limit = mostCurrent._numall.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
// A match means this picture was already asked this game. The nested _nombre draws again and shows
// its own picture.
if ((_target_idx==BA.ObjectToNumber(mostCurrent._numall.Get(_i)))) { 
_nombre();
// Set after the nested draw, which clears it, so that this call shows no second picture.
_nombre_deja_tire = true;
 };
 }
if (!_nombre_deja_tire) { 
// A new index is recorded before its picture and title are shown, so a later draw in the same game
// skips it.
mostCurrent._numall.AddAll(Common.ArrayToList(new int[]{_target_idx}));
mostCurrent._flgalbl.setText(_target_idx);
// The picture file is the _flagarray entry at the same index as the title.
mostCurrent._flaga.setBitmap(Common.LoadBitmap(File.getDirAssets(),String.valueOf(mostCurrent._flagarray.Get(_target_idx))).getObject());
mostCurrent._flgalbl.setText(mostCurrent._picname.Get(_target_idx));
mostCurrent._flag1anim.Start((android.view.View)(mostCurrent._flaga.getObject()));
// Starts the chain that picks the three wrong answers and fills the buttons.
_tirage2();
return "";
 };
// Cleared so the flag does not carry over to the next question.
_nombre_deja_tire = false;
return "";
 }
// The first draw of a process records its index and turns on the repeat check for later draws.
mostCurrent._numall.AddAll(Common.ArrayToList(new int[]{_target_idx}));
_tirage_1er_chiffre = true;
mostCurrent._flgalbl.setText(_target_idx);
mostCurrent._flaga.setBitmap(Common.LoadBitmap(File.getDirAssets(),String.valueOf(mostCurrent._flagarray.Get(_target_idx))).getObject());
mostCurrent._flgalbl.setText(mostCurrent._picname.Get(_target_idx));
mostCurrent._flag1anim.Start((android.view.View)(mostCurrent._flaga.getObject()));
_tirage2();
return "";
}
public static String  _startgame() throws Exception{
// Only the indexes asked in this game are blocked, so pictures can come back in a later game.
mostCurrent._numall.Initialize();
_score = (int) (0);
mostCurrent._scorelbl.setText((Object)("SCORE: "+BA.NumberToString(_score)));
_bon = (int) (0);
// The countdown starts at the chosen question count. With the default of 10, the game ends when
// the tenth round's timer runs out.
_restant = _nombre_question;
_faux = (int) (0);
_timesec = 0;
_timemin = 0;
mostCurrent._timelbl.setText(BA.NumberToString(_timemin)+":"+BA.NumberToString(_timesec));
mostCurrent._questionlbl.setText(_restant);
mostCurrent._goodlbl.setText(_bon);
mostCurrent._wronglbl.setText(_faux);
mostCurrent._intropnl.setVisible(false);
mostCurrent._gamepnl.setVisible(true);
mostCurrent._winlbl.setText("FIND GAME NAME");
// Enables the picture view, then _nextquestion draws the first question.
mostCurrent._flaga.setEnabled(true);
_nextquestion();
return "";
}
public static String  _wintmr_tick() throws Exception{
// Flashes the result label in random colours, as _losttmr_tick does after a wrong answer.
mostCurrent._winlbl.setTextColor(Colors.RGB(Common.Rnd((int) (1),(int) (255)),Common.Rnd((int) (1),(int) (255)),Common.Rnd((int) (1),(int) (255))));
_cw = (int) (_cw+1);
// After 11 ticks of 100 ms the timer stops and one question is counted off.
if ((_cw>10)) { 
mostCurrent._wintime.setEnabled(false);
_restant = (int) (_restant-1);
mostCurrent._questionlbl.setText(_restant);
// On the last question, the results are copied into the _f_ fields before the high score check
// reads _f_score. No next question is drawn then.
if ((_restant==0)) { 
_f_score = _score;
_f_wrong = _faux;
_f_bon = _bon;
_f_minutes = _timemin;
_f_seconds = _timesec;
mostCurrent._gamepnl.setVisible(false);
mostCurrent._intropnl.setVisible(true);
_mp.Load(File.getDirAssets(),"main.mp3");
_mp.Play();
mostCurrent._scrpanel.setVisible(true);
_checkhighscore();
 }else {
_nextquestion();
 };
 };
return "";
}
public static String  _xitbtn_click() throws Exception{
// Only the positive "Yes" answer, case 0, quits. Any other answer leaves the activity open.
switch (BA.switchObjectToInt(Common.Msgbox2("Quit Super Nintendo Quizz ?","Quit  ?","Yes","","No",(Bitmap)(Common.Null),mostCurrent.activityBA),DialogResponse.POSITIVE)) {
case 0: {
// The player is released before finishing so the music stops along with the activity.
_mp.Stop();
_mp.Release();
mostCurrent._activity.Finish();
 break; }
default: {
return String.valueOf(true); }
}
;
return "";
}
}
