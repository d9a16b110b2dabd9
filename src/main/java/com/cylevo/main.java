/*
 * Runs a single-activity reference screen. It steps from patient category to weight to ticked
 * patient conditions, then lays out drug doses section by section, with side screens to edit drug
 * records and to pick the section order. Drug data is a list of "]"-separated lines:
 * _activity_create parses built-in defaults into _drugbox and _simplelist, then _readdrugs either
 * reparses the external file or writes the defaults into it. The static handlers share state
 * through mostCurrent and static fields. The lifecycle code waits for the first layout pass,
 * raises globals, then activity_create, then activity_resume, and routes keys, menu clicks and
 * pauses through processBA.
 */
package com.cylevo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance that is between create or resume and the next pause. The static handlers below
	 * reach their views through it. onPause sets it to null, and that null is what
	 * isAnyActivityVisible reports.
	 */
	public static main mostCurrent;
	/**
	 * WaitForLayout checks this first, so the layout work runs once per creation. onCreate clears
	 * it before posting a new poll, so a flag left over from an earlier creation doesn't stop the
	 * new poll.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event of the process has been raised. onCreate uses it
	 * to build processBA just once, and afterFirstLayout passes it to activity_create as the
	 * first-time argument before clearing it.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals, so _process_globals runs once per process even though
     * afterFirstLayout calls it on every creation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * Constant switch read in onCreate; when true, the window gets FLAG_FULLSCREEN before the
	 * content layout is set.
	 */
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance if it is still alive and is not the new one. The reference is weak so a paused
     * activity that the system drops can still be collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide event dispatcher created on the first onCreate. raiseEvent and raiseEvent2 on
     * it call the underscore-prefixed static methods of this class by lower-case event name, so
     * "activity_keypress" reaches _activity_keypress.
     */
    public static BA processBA;
    /**
     * Cached answer to whether an activity_keypress handler exists. Null means not yet asked, so
     * the lookup happens on the first key press and is reused afterwards; onKeyUpSubExist does the
     * same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
	/**
	 * Runs on each creation of the activity. The first time in the process it builds the
	 * dispatcher; on later creations it finishes a leftover paused instance. It then installs a
	 * bare BALayout as content and starts polling with WaitForLayout, because views can't be
	 * placed and sized until that layout has been measured.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // First creation in this process: processBA is built on the application context, the event
        // methods of this class are loaded so events can find them by name, and the screen density
        // is handed to BALayout for dip conversions such as DipToCurrent.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.cylevo", "main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
        else if (previousOne != null) {
			// On later creations, an earlier instance that paused without finishing is closed so
			// two copies of the screen don't coexist.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (main).");
				p.finish();
			}
		}
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		// Set before the poll is posted because WaitForLayout reads mostCurrent.layout. The
		// activity BA link held by processBA is cleared until afterFirstLayout publishes a new
		// one.
		mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so the WaitForLayout posted next doesn't return at once because of a flag left
		// true by a previous creation. The 5 ms delay lets the framework run its layout pass
		// first.
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls the main handler every 5 ms until the root layout reports a non-zero width, then
	 * copies the measured size into its layout params and runs afterFirstLayout once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A width of 0 means no layout pass has happened yet, so the runnable reposts itself
			// rather than blocking the UI thread while it waits.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured height and width are written into the layout params, so the root layout
			// keeps its first measured size from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once sizes are known. It builds the activity BA tied to the layout,
	 * publishes it to processBA through a weak reference, runs the process and activity globals,
	 * and then raises activity_create and, if this is still the current instance, activity_resume.
	 * Globals must run first, because _activity_create writes into the arrays and wrappers that
	 * _globals allocates.
	 */
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.cylevo", "main");
        // Held weakly, so the process-level BA doesn't keep a finished activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        ViewWrapper.lastId = 0;
        
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is the single argument, so _activity_create sees true only on the first creation
        // in the process; the flag is cleared right after the event.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became mostCurrent while activity_create ran, this one skips its
		// resume event and leaves resuming to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	/**
	 * Collects items in call order; onCreateOptionsMenu turns them into platform menu items. The
	 * list is created lazily, so a null list means nothing was registered and no menu is offered.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from menuItems and returns false when none were registered, which
	 * keeps the menu from showing. Each item's event name is lower-cased, so an item with event
	 * name "Preferences" raises preferences_click when tapped, and _preferences_click handles it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
	/**
	 * Holds the lower-cased event name of one menu item. A click raises "<name>_click" with the
	 * item title as sender and reports the click as handled.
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
    /**
     * Offers the key to activity_keypress when that handler exists. A null or true result consumes
     * the key; false falls through to the platform default, which for Back closes the activity.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res)
                return true;
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Same pattern as onKeyDown for key releases, with its own cached lookup of activity_keyup.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Records the new intent so getIntent returns it; no event is raised here and the screen is
	 * not rebuilt.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		this.setIntent(intent);
	}
    /**
     * Raises activity_pause with whether the activity is finishing, marks processBA paused and
     * clears mostCurrent. A pause that comes before afterFirstLayout has built _activity raises
     * nothing. Open message boxes are dismissed first so they don't outlive the window.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // The instance is remembered only when it isn't finishing, so a later onCreate can close
        // it; a finishing instance is simply dropped.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	/**
	 * Clears previousOne so a later creation has nothing left to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    /**
     * Makes this the current instance again. When activityBA already exists, the resume event is
     * posted to the main handler so it runs after this callback returns rather than inside it.
     */
    @Override 
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Posted by onResume. It holds the activity weakly and raises activity_resume only if that
     * activity is still mostCurrent when the message runs, so a resume queued just before a quick
     * pause, or for an instance since replaced, is dropped.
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
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the "globals" event, which reaches _globals and allocates the per-activity arrays and
	 * view wrappers; afterFirstLayout calls it on each creation, so those fields start fresh each
	 * time.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Note text per drug, indexed like the first index of _drugbox. Slot 0 stays an empty string,
 * because drug numbering starts at 1.
 */
public static String[] _drugnote = null;
/**
 * Count of Section lines parsed so far. While parsing, it is the row that the following Note and
 * record lines go to; afterwards it is the highest drug number in use and bounds the results loop.
 */
public static int _numberofdrugs = 0;
/**
 * Title of the section being drawn in _btnfwd_issues_click. A drug record appears under it only
 * when the record's Usage text equals it exactly.
 */
public static String _majorclass = "";
/**
 * Height of one row on the drug preferences screen; _loaddrugbox sets it to 100 dip and multiplies
 * it by the row count to stack the rows.
 */
public static int _height = 0;
/**
 * Index of the chosen category, used as the second index of _drugbox. _adult, _pediatric and
 * _geriatric hold 0, 1 and 2 once _activity_create has run; _globals leaves all three at 0 until
 * then.
 */
public static int _patient_category = 0;
public static int _adult = 0;
public static int _pediatric = 0;
public static int _geriatric = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btnadult = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpatienttype = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpediatric = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngeriatric = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlgetweight = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlissues = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfwd_issues = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfwd_weight = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnissues_help = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnlbs_or_kgs = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnbroselow = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblissues = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkbrady = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkhyperk = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkhypotx = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkicp = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkpregnancy = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkseizures = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkhypertx = null;
/**
 * Shows the about image over whatever screen is open. The Back key in _activity_keypress hides it
 * again before it handles any other screen.
 */
public static String  _about_click() throws Exception{
mostCurrent._imageabout.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageabout.BringToFront();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Builds the views and data for the first screen. It loads the designer layout, adds two scroll
 * views sized in code, registers four menu items, fills the spinners and the nine weight bands,
 * and parses the built-in default drug lines. Then _readdrugs replaces them with the file's lines
 * when that file is usable, and the patient category panel is shown.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("rsif2",mostCurrent.activityBA);
// The category codes are set here, ahead of the _loaddrugbox calls, because _loaddrugbox maps
// ADULT, PEDS and AGE70 to these values. Left at the 0 that _globals gives them, all three records
// of a drug would land in the same slot.
_adult = (int) (0);
_pediatric = (int) (1);
_geriatric = (int) (2);
_patient_category = _adult;
// The preferences scroll view's inner height starts at 1000 dip; _loaddrugbox raises it as rows
// are added, so it covers every row drawn.
mostCurrent._scvmedprefs.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvmedprefs.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlmodifydrug.Initialize(mostCurrent.activityBA,"");
// The edit scroll view starts at 1200 dip; _chgdosage_click later sets its inner height from the
// edit panel it hosts.
mostCurrent._scvmedmodify.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1200)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvmedmodify.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Each menu item pairs a title with an event name, and the event name decides the handler. So
// "Order Prefs" with event "PisaPips" is handled by _pisapips_click, and "Drug Prefs" by
// _preferences_click.
mostCurrent._activity.AddMenuItem2("Drug Prefs","Preferences",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"preferences-48px.png").getObject()));
mostCurrent._activity.AddMenuItem2("Order Prefs","PisaPips",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"preferences-48px.png").getObject()));
mostCurrent._activity.AddMenuItem2("Help","Help",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"system-help-48px.png").getObject()));
mostCurrent._activity.AddMenuItem2("About","About",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"package-about-48px.png").getObject()));
// Spinner index 0 is kilograms and index 1 pounds; _btnfwd_weight_click divides by 2.2 when index
// 1 is selected, and _spnbroselow_itemclick resets it to 0.
mostCurrent._spnlbs_or_kgs.Add("Kgs");
mostCurrent._spnlbs_or_kgs.Add("Lbs");
// Initialized here but not added to the activity; _btnfwd_issues_click removes it and builds a
// fresh one each time results are shown.
mostCurrent._scvscrollmeds.Initialize(mostCurrent.activityBA,(int) (1000));
// The spinner's first entry is a prompt, so spinner position N matches _broselow[N]. Bands 1 to 9
// are filled below, and _spnbroselow_itemclick reads BestWeight by that position.
mostCurrent._spnbroselow.Add("Use Broselow Tape");
mostCurrent._broselow[(int) (1)].ColorName = "Gray";
mostCurrent._broselow[(int) (1)].LowWeight = (int) (3);
mostCurrent._broselow[(int) (1)].HighWeight = (int) (5);
mostCurrent._broselow[(int) (1)].BestWeight = (int) (4);
mostCurrent._spnbroselow.Add("Gray (3 - 5kg)");
mostCurrent._broselow[(int) (2)].ColorName = "Pink";
mostCurrent._broselow[(int) (2)].LowWeight = (int) (6);
mostCurrent._broselow[(int) (2)].HighWeight = (int) (7);
mostCurrent._broselow[(int) (2)].BestWeight = (int) (6);
mostCurrent._spnbroselow.Add("Pink (6 - 7kg)");
mostCurrent._broselow[(int) (3)].ColorName = "Red";
mostCurrent._broselow[(int) (3)].LowWeight = (int) (8);
mostCurrent._broselow[(int) (3)].HighWeight = (int) (9);
mostCurrent._broselow[(int) (3)].BestWeight = (int) (8);
mostCurrent._spnbroselow.Add("Red (8 - 9kg)");
mostCurrent._broselow[(int) (4)].ColorName = "Purple";
mostCurrent._broselow[(int) (4)].LowWeight = (int) (10);
mostCurrent._broselow[(int) (4)].HighWeight = (int) (11);
mostCurrent._broselow[(int) (4)].BestWeight = (int) (10);
mostCurrent._spnbroselow.Add("Purple (10 - 11kg)");
mostCurrent._broselow[(int) (5)].ColorName = "Yellow";
mostCurrent._broselow[(int) (5)].LowWeight = (int) (12);
mostCurrent._broselow[(int) (5)].HighWeight = (int) (14);
mostCurrent._broselow[(int) (5)].BestWeight = (int) (13);
mostCurrent._spnbroselow.Add("Yellow (12 - 14kg)");
mostCurrent._broselow[(int) (6)].ColorName = "White";
mostCurrent._broselow[(int) (6)].LowWeight = (int) (15);
mostCurrent._broselow[(int) (6)].HighWeight = (int) (18);
mostCurrent._broselow[(int) (6)].BestWeight = (int) (17);
mostCurrent._spnbroselow.Add("White (15 - 18kg)");
mostCurrent._broselow[(int) (7)].ColorName = "Blue";
mostCurrent._broselow[(int) (7)].LowWeight = (int) (19);
mostCurrent._broselow[(int) (7)].HighWeight = (int) (23);
mostCurrent._broselow[(int) (7)].BestWeight = (int) (21);
mostCurrent._spnbroselow.Add("Blue (19 - 23kg)");
mostCurrent._broselow[(int) (8)].ColorName = "Orange";
mostCurrent._broselow[(int) (8)].LowWeight = (int) (24);
mostCurrent._broselow[(int) (8)].HighWeight = (int) (30);
mostCurrent._broselow[(int) (8)].BestWeight = (int) (27);
mostCurrent._spnbroselow.Add("Orange (24 - 30kg)");
mostCurrent._broselow[(int) (9)].ColorName = "Green";
mostCurrent._broselow[(int) (9)].LowWeight = (int) (32);
mostCurrent._broselow[(int) (9)].HighWeight = (int) (34);
mostCurrent._broselow[(int) (9)].BestWeight = (int) (33);
mostCurrent._spnbroselow.Add("Green (32 - 34kg)");
mostCurrent._changingdrug.Initialize();
// These spinners list "Yes" before "No" and "mg" before "mcg". _chgdosage_click selects index 0 or
// 1 by that order, so reordering the entries would show the wrong choice for a record.
mostCurrent._spn_bolusperkg.Add("Yes");
mostCurrent._spn_bolusperkg.Add("No");
mostCurrent._spn_dripcandrip.Add("Yes");
mostCurrent._spn_dripcandrip.Add("No");
mostCurrent._spn_dripperkg.Add("Yes");
mostCurrent._spn_dripperkg.Add("No");
mostCurrent._spn_pickbolusunits.Add("mg");
mostCurrent._spn_pickbolusunits.Add("mcg");
mostCurrent._spninmybox.Add("Yes");
mostCurrent._spninmybox.Add("No");
// _simplelist collects the file lines. Its index is the slot number that _loaddrugbox stores as
// InfoSlot and in each Dosages button tag.
mostCurrent._simplelist.Initialize();
// Starts at -1 because _loaddrugbox increments before using it, so the first line, the preferences
// line, gets slot 0.
_slotposition = (int) (-1);
_numberofdrugs = (int) (0);
// While this is true, _loaddrugbox appends every line it receives to _simplelist. The list thus
// becomes a copy of the default file that _drugfile_problem can write out.
_loading_defaults = anywheresoftware.b4a.keywords.Common.True;
// The preferences line has to be slot 0, because _radio_checkedchange overwrites index 0 of
// _simplelist with the new order choice.
_loaddrugbox("Preferences]PIPS");
// Each drug takes five lines: a Section line that opens a new drug number, a Note line stored in
// _drugnote, then ADULT, AGE70 and PEDS records. With the preferences line at slot 0, Atropine's
// Section is slot 1 and its ADULT record slot 3, and the seventeen Section lines here number the
// drugs 1 to 17.
_loaddrugbox("Atropine]PreMedicate]Section]");
_loaddrugbox("Atropine]PreMedicate]Note]Acts to antagonize vagal stimulation and help to prevent bradycardia, adverse effect is tachycardia (rare), give 0.02 mg/kg minimum of 0.15, maximum of 0.5mg, peak effect in 3 minutes, duration of 30 minutes.  For adults some sources recommend skipping the atropine but having it immediately available, and to avoid succinylcholine in pediatrics when possible.  If using succinylcholine, use large enough doses that re-dosing is never necessary.");
// After the category come: the in-box flag, method, peak onset and duration, then seven condition
// codes (seizure, ICP, bradycardia, hypotensive, hypertensive, hyperkalemia, pregnant). Next are
// the bolus low, high and average, bolus minimum and maximum, units, the per-kg flag, the QBolus
// value, the drip flag, drip low and high, and the drip per-kg flag. Here 0.02 mg/kg is low, high
// and average, with 0.15 minimum and 0.5 maximum.
_loaddrugbox("Atropine]PreMedicate]ADULT]Yes]IVP]3]30]0]0]2]0]0]0]0]0.02]0.02]0.02]0.15]0.5]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Atropine]PreMedicate]AGE70]Yes]IVP]3]30]0]0]2]0]0]0]0]0.02]0.02]0.02]0.15]0.5]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Atropine]PreMedicate]PEDS]Yes]IVP]3]30]0]0]2]0]0]0]0]0.02]0.02]0.02]0.15]0.5]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Lidocaine]PreMedicate]Section]");
_loaddrugbox("Lidocaine]PreMedicate]Note]Lidocaine may be used to prevent bronchospasm, especially in patients with a history of asthma, or anesthetize the airway reflexes which lead to increased ICP. Dose is 1.5mg/kg given 3 minutes before laryngoscopy, peak in 3 minutes, duration 20 minutes with possible adverse effect of hypotension, allergic reaction, seizures, and bradydysrhythmias.");
_loaddrugbox("Lidocaine]PreMedicate]ADULT]Yes]IVP]3]20]-1]-1]-1]-1]0]0]0]1.5]1.5]1.5]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Lidocaine]PreMedicate]AGE70]Yes]IVP]3]20]-1]-1]-1]-1]0]0]0]1.5]1.5]1.5]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Lidocaine]PreMedicate]PEDS]Yes]IVP]3]20]-1]-1]-1]-1]0]0]0]1.5]1.5]1.5]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Esmolol]PreMedicate]Section]");
_loaddrugbox("Esmolol]PreMedicate]Note]To directly quote Darren Braude, MD, NREMT-P: Beta-blockade for crebral protection and cardiac protection is usually attempted with Esmalol (Brevibloc) because it is unique amont available beta-blockers:  it is administered (IV), has a rapid onset and short duration, and is selective for the beta-1 receptor.");
_loaddrugbox("Esmolol]PreMedicate]ADULT]Yes]IVP]5]10]0]0]-1]-1]2]0]0]1.0]2.0]1.25]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Esmolol]PreMedicate]AGE70]Yes]IVP]5]10]0]0]-1]-1]2]0]0]1.0]2.0]1.25]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Esmolol]PreMedicate]PEDS]Yes]IVP]5]10]0]0]-1]-1]2]0]0]1.0]2.0]1.25]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Fentanyl]PreMedicate]Section]");
_loaddrugbox("Fentanyl]PreMedicate]Note]Synthetic opiate, possibly indicated for beta-blockade to protect cerebral and cardiac function.  A non-scientific meta analysis suggests that doses over 2mcg/kg up to 6 mcg/kg are most likely to be effective.  Use caution in critically ill and sympathetic-dependent patients (eg severe multi-system trauma).  Dose 1.5 - 6mcg/kg 3 minutes before laryngoscopy, slow IVP.  Peak in 3 minutes from End of bolus, duration 30 minutes.");
_loaddrugbox("Fentanyl]PreMedicate]ADULT]Yes]SIVP]3]30]0]2]0]-1]0]0]0]1.5]6.0]3.0]0]0]mcg]Yes]0]No]0]0]No]");
_loaddrugbox("Fentanyl]PreMedicate]AGE70]Yes]SIVP]3]30]0]2]0]-1]0]0]0]1.5]6.0]3.0]0]0]mcg]Yes]0]No]0]0]No]");
_loaddrugbox("Fentanyl]PreMedicate]PEDS]Yes]SIVP]3]30]0]2]0]-1]0]0]0]1.5]6.0]3.0]0]0]mcg]Yes]0]No]0]0]No]");
_loaddrugbox("Succinylcholine]PreMedicate]Section]");
_loaddrugbox("Succinylcholine]PreMedicate]Note] ");
_loaddrugbox("Succinylcholine]PreMedicate]ADULT]Yes]IVP]5]5]0]1]0]0]0]0]0]0.05]0.05]0.05]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Succinylcholine]PreMedicate]AGE70]Yes]IVP]5]5]0]1]0]0]0]0]0]0.05]0.05]0.05]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Succinylcholine]PreMedicate]PEDS]Yes]IVP]5]5]0]1]0]0]0]0]0]0.05]0.05]0.05]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Etomidate]Induce]Section]");
_loaddrugbox("Etomidate]Induce]Note]Caution: Seizures noted especially in patients with partial seizure disorders; shown to decrease ICP, cerebral blood flow and cerebral O2 metabolism.  Consider using at least 0.4 mg/kg, peak in 30 seconds, duration 10 minutes, may cause adrenal suppression.  For this reason only a SINGLE DOSE for RSI is acceptable, and Etomidate must NEVER be used for ongoing sedation.");
_loaddrugbox("Etomidate]Induce]ADULT]Yes]IVP]0.5]10]-1]2]0]0]0]0]0]0.2]0.6]0.4]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Etomidate]Induce]AGE70]Yes]IVP]0.5]10]-1]2]0]0]0]0]0]0.2]0.6]0.4]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Etomidate]Induce]PEDS]Yes]IVP]0.5]10]-1]2]0]0]0]0]0]0.2]0.6]0.4]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Propofol]Induce]Section]");
_loaddrugbox("Propofol]Induce]Note]Use in emergency setting limited primarily by hypotension; considered a cerebroprotective agent as it decreases ICP and cerebral metabolism.  Can be used for on-going sedation after intubation, especially in the hypertensive patient.  Dose 1-2mg/kg, onset 15-30 seconds, duration 8 minutes, adverse: hypotension, bradycardia.");
_loaddrugbox("Propofol]Induce]ADULT]Yes]IVP]0.5]8]0]1]-1]-1]0]0]0]1.0]2.0]1.5]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Propofol]Induce]AGE70]Yes]IVP]0.5]8]0]1]-1]-1]0]0]0]1.0]2.0]1.5]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Propofol]Induce]PEDS]Yes]IVP]0.5]8]0]1]-1]-1]0]0]0]1.0]2.0]1.5]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Midazolam]Induce]Section]");
_loaddrugbox("Midazolam]Induce]Note]One of the best benzos for RSI due to rapid onset and short duration, but slower in onset than most other agents and should be administered 2-3 full minutes before intubation is attempted.  May be used at lower doses for on-going sedation. Dose 0.2-0.4mg/kg, peak in 3 minutes, duration 30 minutes, adverse: hypotension, well-suited for patients in status epilepticus.");
_loaddrugbox("Midazolam]Induce]ADULT]Yes]IVP]3]30]2]1]0]-2]0]0]0]0.2]0.4]0.3]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Midazolam]Induce]AGE70]Yes]IVP]3]30]2]1]0]-2]0]0]0]0.2]0.4]0.3]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Midazolam]Induce]PEDS]Yes]IVP]3]30]2]1]0]-2]0]0]0]0.2]0.4]0.3]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Ketamine]Induce]Section]");
_loaddrugbox("Ketamine]Induce]Note]Does not have the adrenal suppressive qualities associated with etomidate, and it has been opined that, quote, given the tendency of ketamine to increase BP, it should be the induction agent of choice in the hypotensive trauma patient, with or without head injury, quote. The best bet, as always, is to follow your local protocols.");
_loaddrugbox("Ketamine]Induce]ADULT]Yes]IVP]1]15]0]-2]-1]2]0]0]-10]1.5]1.5]1.5]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Ketamine]Induce]AGE70]Yes]IVP]1]15]0]-2]-1]2]0]0]-10]1.5]1.5]1.5]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Ketamine]Induce]PEDS]Yes]IVP]1]15]0]-2]-1]2]0]0]-10]1.5]1.5]1.5]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Thiopental]Induce]Section]");
_loaddrugbox("Thiopental]Induce]Note]Ultra-short acting barbituate, decreases ICP and cerebral O2 consumption but this is offset by potentially disastrous decreases in BP.  Consider another agent!  Dose 3.0 mg/kg, peak in 30 seconds, duration 10 minutes, adverse: hypotension and bronchospasm.");
_loaddrugbox("Thiopental]Induce]ADULT]Yes]IVP]0.5]10]2]2]0]-2]0]0]0]3.0]3.0]3.0]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Thiopental]Induce]AGE70]Yes]IVP]0.5]10]2]2]0]-2]0]0]0]3.0]3.0]3.0]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Thiopental]Induce]PEDS]Yes]IVP]0.5]10]2]2]0]-2]0]0]0]3.0]3.0]3.0]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Succinylcholine]Paralyze]Section]");
_loaddrugbox("Succinylcholine]Paralyze]Note]Significant potential side effects largely related to depolarization. Patients with pre-existing hyperkalemia or with conditions causing up-regulation of acetylcholine receptors are at risk for fatal increase in potassium. Contraindicated in PMH of malignant hyperthermia, neuromuscular disease, hyperkalemia, crush injury/rhabdomyolysis, burns 24-48 hours old, spinal injuries >72 hours and < 9 months old, increased ICP, orbital (eye) injury, severe infection or severe trauma. 2mg/kg, peak in 45 seconds, duration 8 minutes.");
_loaddrugbox("Succinylcholine]Paralyze]ADULT]Yes]IVP]0.75]8]0]-2]-1]-1]-1]-10]0]2.0]2.0]2.0]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Succinylcholine]Paralyze]AGE70]Yes]IVP]0.75]8]0]-2]-1]-1]-1]-10]0]2.0]2.0]2.0]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Succinylcholine]Paralyze]PEDS]Yes]IVP]0.75]8]0]-2]-1]-1]-1]-10]0]2.0]2.0]2.0]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Rocuronium]Paralyze]Section]");
_loaddrugbox("Rocuronium]Paralyze]Note]There is considered to be a risk of allergic reaction to the drug in some patients (particularly those with asthma), but a similar incidence of allergic reactions has been observed using other members of the same drug class (non-depolarizing neuromuscular blocking drugs).  The speed at which rocuronium produces paralysis is dose dependent. At a dose of 0.6 mg/kg excellent intubating conditions are significantly delayed. At 1.0 mg/kg or greater, excellent intubating conditions can be produced at 60 seconds or less.  Effects last longer than succinylcholine, but can be reversed with Sugammadex.");
_loaddrugbox("Rocuronium]Paralyze]ADULT]Yes]IVP]1]30]0]1]1]0]0]1]0]0.6]1.2]1.0]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Rocuronium]Paralyze]AGE70]Yes]IVP]1]30]0]1]1]0]0]1]0]0.6]1.2]1.0]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Rocuronium]Paralyze]PEDS]Yes]IVP]1]30]0]1]1]0]0]1]0]0.6]1.2]1.0]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Vecuronium]Paralyze]Section]");
_loaddrugbox("Vecuronium]Paralyze]Note]Non-depolarizing neuromuscular blocker, no longer commonly used for RSI. The chances of a patient needing interposed BVM are higher with Vecuronium than other available paralytics. If this is the only agent available, dose at 0.3 mg/kg and give the Vec first, followed immediately by the induction agent.");
_loaddrugbox("Vecuronium]Paralyze]ADULT]Yes]IVP]3]90]0]0]0]0]0]0]0]0.15]0.3]0.3]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Vecuronium]Paralyze]AGE70]Yes]IVP]3]90]0]0]0]0]0]0]0]0.15]0.3]0.3]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Vecuronium]Paralyze]PEDS]Yes]IVP]3]90]0]0]0]0]0]0]0]0.15]0.3]0.3]0]0]mg]Yes]0]No]0]0]No]");
_loaddrugbox("Fentanyl]Sedate]Section]");
_loaddrugbox("Fentanyl]Sedate]Note]A rapid-acting synthetic opiate of relatively short duration.  At appropriate doses it produces peak analgesia within 2-3 minutes with  effective duration of 30 minutes.  It does NOT have significant sedative properties in adults, but in young children may have profound sedative effects, which may allow it to be used for both post-intubation analgesia and sedation.  Well tolerated by most patients with little hypotension  except in the most fragile, sympathetic dependent patients.  May be administered in boluses or by infusion.");
_loaddrugbox("Fentanyl]Sedate]ADULT]Yes]IVP]3]30]0]0]0]1]0]0]0]25.0]100.0]100.0]0]0]mcg]No]5]Yes]100]500]No]");
_loaddrugbox("Fentanyl]Sedate]AGE70]Yes]IVP]3]30]0]0]0]1]0]0]0]25.0]100.0]100.0]0]0]mcg]No]5]Yes]100]500]No]");
_loaddrugbox("Fentanyl]Sedate]PEDS]Yes]IVP]3]30]0]0]0]1]0]0]0]1.0]2.0]1.5]0]0]mcg]Yes]5]Yes]2.0]5.0]Yes]");
_loaddrugbox("Midazolam]Sedate]Section]");
_loaddrugbox("Midazolam]Sedate]Note]Most commonly used sedative for recently intubated patients, preferred for rapid onset and short duration, and excellent amnesia. Can be administered by bolus or infusion.  Dosage should be reduced in volume depleted patients, the elderly, or those concurrently receiving narcotics due to possibile hypotension");
_loaddrugbox("Midazolam]Sedate]ADULT]Yes]IVP]3]30]0]0]0]-1]1]0]-2]1.0]5.0]5.0]0]0]mg]No]5]Yes]5.0]10.0]No]");
_loaddrugbox("Midazolam]Sedate]AGE70]Yes]IVP]3]30]0]0]0]-1]1]0]-2]1.0]5.0]5.0]0]0]mg]No]5]Yes]5.0]10.0]No]");
_loaddrugbox("Midazolam]Sedate]PEDS]Yes]IVP]3]30]0]0]0]-1]1]0]-2]0.05]0.1]0.1]0]0]mg]Yes]5]Yes]0.1]0.2]Yes]");
_loaddrugbox("Ketamine]Sedate]Section]");
_loaddrugbox("Ketamine]Sedate]Note]A unique dissociative sedative with profound analgesic properties. Most commonly used for procedural sedation, esp. in children, can be used as general anesthetic, induction agent and sedative/analgesic.  Does not cause hypotension.");
_loaddrugbox("Ketamine]Sedate]ADULT]Yes]IVP]1]15]0]-2]0]0]-10]0]-10]0.25]1.0]1.0]0]0]mg]Yes]5]No]0]0]No]");
_loaddrugbox("Ketamine]Sedate]AGE70]Yes]IVP]1]15]0]-2]0]0]-10]0]-10]0.25]1.0]1.0]0]0]mg]Yes]5]No]0]0]No]");
_loaddrugbox("Ketamine]Sedate]PEDS]Yes]IVP]1]15]0]-2]0]0]-10]0]-10]0.0]0.0]0.0]0]0]mg]No]0]No]0]0]No]");
_loaddrugbox("Propofol]Sedate]Section]");
_loaddrugbox("Propofol]Sedate]Note]Commonly used in the OR as an induction agent and in the OR and ICU as a sedative for intubation and procedures. Advantage of rapid onset and short duration of action, propofol infusion may be turned off and the patient's neurologic status rapidly assessed, beneficial in patients with underlying neurological conditions (eg stroke, head trauma, and SZ.) Propofol is an anti-convulsant and highly effective in alcohol withdrawal, limited only by associated hypotension and thus not recommended for trauma patients with internal bleeding, sepsis, or cardiogenic shock.");
_loaddrugbox("Propofol]Sedate]ADULT]Yes]IVP]1]30]1]2]-1]-2]0]0]0]0.25]0.5]0.5]0]0]mg]Yes]1]Yes]0.5]5.0]Yes]");
_loaddrugbox("Propofol]Sedate]AGE70]Yes]IVP]1]30]1]2]-1]-2]0]0]0]0.25]0.5]0.5]0]0]mg]Yes]1]Yes]0.5]5.0]Yes]");
_loaddrugbox("Propofol]Sedate]PEDS]Yes]IVP]1]30]1]2]-1]-2]0]0]0]0.25]0.5]0.5]0]0]mg]Yes]1]Yes]0.5]5.0]Yes]");
// Called after the defaults are parsed, so the preferences rows, _drugbox and _simplelist already
// hold a complete set if the file turns out to be missing or too short.
_readdrugs();
// _showpanel hides the other step screens, so the app opens on the category choice.
_showpanel(mostCurrent._pnlpatienttype);
return "";
}
/**
 * Handles Back by closing the topmost overlay or stepping one screen back, in this order: about
 * image, help page, edit panel, edit scroll view, preferences list, order choice, results,
 * considerations, weight. On the category screen Back finishes the activity; if none of these is
 * visible it closes the menu. Search is swallowed, Menu opens the options menu, and other keys
 * return false so onKeyDown passes them on.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Checked first because the image is brought to the front over the other screens, so it is what
// the user sees.
if (mostCurrent._imageabout.getVisible()) { 
mostCurrent._imageabout.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageabout.SendToBack();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._webview_help.getVisible()) { 
mostCurrent._webview_help.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webview_help.SendToBack();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
// Hiding this panel also hides the preferences list under it, so one press leaves both.
if (mostCurrent._pnlmodifydrug.getVisible()) { 
mostCurrent._pnlmodifydrug.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlmodifydrug.SendToBack();
mostCurrent._scvmedprefs.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scvmedprefs.SendToBack();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._scvmedmodify.getVisible()) { 
mostCurrent._scvmedmodify.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scvmedmodify.SendToBack();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
// Leaving the preferences list returns to the category screen rather than to the step that was
// open before the menu was used.
if (mostCurrent._scvmedprefs.getVisible()) { 
mostCurrent._scvmedprefs.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scvmedprefs.SendToBack();
mostCurrent._pnlpatienttype.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlpatienttype.BringToFront();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._pnlpisapips.getVisible()) { 
mostCurrent._pnlpisapips.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlpisapips.SendToBack();
mostCurrent._pnlpatienttype.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlpatienttype.BringToFront();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
// From the results, Back goes to the considerations screen with its boxes still ticked; pressing
// forward again rebuilds the results from scratch.
if (mostCurrent._scvscrollmeds.getVisible()) { 
_showpanel(mostCurrent._pnlissues);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._pnlissues.getVisible()) { 
_showpanel(mostCurrent._pnlgetweight);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._pnlgetweight.getVisible()) { 
_showpanel(mostCurrent._pnlpatienttype);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
// The category screen is the first step, so Back from there ends the activity.
if (mostCurrent._pnlpatienttype.getVisible()) { 
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._activity.CloseMenu();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else 
{ if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_SEARCH) { 
// Search is consumed so it has no effect on this screen.
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else 
{ if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
// Menu is handled here rather than by the platform, and the key is reported as consumed.
mostCurrent._activity.OpenMenu();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }}
}
;
return false;
}
/**
 * Finishes the activity when the user closed it; other pauses keep the current screen and data.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Hides the edit panel and its scroll view without touching _simplelist or the file.
 */
public static String  _btn_change_cancel_click() throws Exception{
mostCurrent._pnlchangedrug.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scvmedmodify.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Copies the edited numbers into _changingdrug, rebuilds that record's line and rewrites the whole
 * file. While any of the eight boxes is empty or not a number, which Double.parseDouble would throw
 * on, it only shows a message and saves nothing.
 */
public static String  _btn_change_save_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edt_boluslow.getText())==anywheresoftware.b4a.keywords.Common.False || anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edt_bolusavg.getText())==anywheresoftware.b4a.keywords.Common.False || anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edt_bolushigh.getText())==anywheresoftware.b4a.keywords.Common.False || anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edt_bolusmin.getText())==anywheresoftware.b4a.keywords.Common.False || anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edt_bolusmax.getText())==anywheresoftware.b4a.keywords.Common.False || anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edt_bolusqbolus.getText())==anywheresoftware.b4a.keywords.Common.False || anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edt_driplow.getText())==anywheresoftware.b4a.keywords.Common.False || anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edt_driphigh.getText())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Each dosage box needs a number.","Whoops!",mostCurrent.activityBA);
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 };
// _changingdrug is the _drugbox entry itself, set in _chgdosage_click, so the parsed numbers land
// directly in the stored record.
mostCurrent._changingdrug.BolusLow = Double.parseDouble(mostCurrent._edt_boluslow.getText());
mostCurrent._changingdrug.BolusAvg = Double.parseDouble(mostCurrent._edt_bolusavg.getText());
mostCurrent._changingdrug.BolusHigh = Double.parseDouble(mostCurrent._edt_bolushigh.getText());
mostCurrent._changingdrug.BolusMin = Double.parseDouble(mostCurrent._edt_bolusmin.getText());
mostCurrent._changingdrug.BolusMax = Double.parseDouble(mostCurrent._edt_bolusmax.getText());
// The text is parsed as a double and truncated, so "2.7" becomes a QBolus of 2.
mostCurrent._changingdrug.QBolus = (int) (Double.parseDouble(mostCurrent._edt_bolusqbolus.getText()));
mostCurrent._changingdrug.DripLow = Double.parseDouble(mostCurrent._edt_driplow.getText());
mostCurrent._changingdrug.DripHigh = Double.parseDouble(mostCurrent._edt_driphigh.getText());
// Stores the record at the row and category read from the Dosages button tag.
mostCurrent._drugbox[_this_drug_number][_this_drug_category] = mostCurrent._changingdrug;
// Fields are joined in the order _loaddrugbox reads them, with bolus low, then high, then average,
// so the saved line parses back into the same record. Changing either order on its own would swap
// doses on the next load.
final String _newslot = mostCurrent._changingdrug.Drugname+"]"+mostCurrent._changingdrug.Usage+"]"+mostCurrent._changingdrug.PatientClass+"]"+mostCurrent._changingdrug.InMyBox+"]"+mostCurrent._changingdrug.Method+"]"+BA.NumberToString(mostCurrent._changingdrug.PeakOnSet)+"]"+BA.NumberToString(mostCurrent._changingdrug.Duration)+"]"+BA.NumberToString(mostCurrent._changingdrug.SZ)+"]"+BA.NumberToString(mostCurrent._changingdrug.ICP)+"]"+BA.NumberToString(mostCurrent._changingdrug.Brady)+"]"+BA.NumberToString(mostCurrent._changingdrug.HypoTx)+"]"+BA.NumberToString(mostCurrent._changingdrug.HyperTx)+"]"+BA.NumberToString(mostCurrent._changingdrug.HyperK)+"]"+BA.NumberToString(mostCurrent._changingdrug.Pregnancy)+"]"+BA.NumberToString(mostCurrent._changingdrug.BolusLow)+"]"+BA.NumberToString(mostCurrent._changingdrug.BolusHigh)+"]"+BA.NumberToString(mostCurrent._changingdrug.BolusAvg)+"]"+BA.NumberToString(mostCurrent._changingdrug.BolusMin)+"]"+BA.NumberToString(mostCurrent._changingdrug.BolusMax)+"]"+mostCurrent._changingdrug.Units+"]"+mostCurrent._changingdrug.PerKg+"]"+BA.NumberToString(mostCurrent._changingdrug.QBolus)+"]"+mostCurrent._changingdrug.CanDrip+"]"+BA.NumberToString(mostCurrent._changingdrug.DripLow)+"]"+BA.NumberToString(mostCurrent._changingdrug.DripHigh)+"]"+mostCurrent._changingdrug.DripPerKg;
// The row goes back to the slot it was read from, so an edit never shifts other lines.
_this_drug_index = mostCurrent._changingdrug.InfoSlot;
mostCurrent._simplelist.Set(_this_drug_index,_newslot);
// Writes the whole list, one line per entry, replacing the previous file contents.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"CyleVo.drg",mostCurrent._simplelist);
mostCurrent._pnlchangedrug.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scvmedmodify.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Adult and geriatric follow the same path; the band label and spinner are hidden because they are
 * shown for pediatric patients only.
 */
public static String  _btnadult_click() throws Exception{
_patient_category = _adult;
_showpanel(mostCurrent._pnlgetweight);
mostCurrent._lblbroselow.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spnbroselow.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Builds the results screen. It recreates the result scroll view, then for each section in the
 * chosen order adds a title and, under it, each drug numbered 1 to _numberofdrugs whose in-box
 * flag is "Yes" and whose Usage matches the title for the chosen category. Each drug's ticked
 * conditions are checked, then either CONTRAINDICATED or the weight-based bolus and drip is shown,
 * followed by the warning boxes and a tag for the name button. The weight text is read as
 * kilograms.
 */
public static String  _btnfwd_issues_click() throws Exception{
int _gapx = 0;
int _drugboxx = 0;
int _halfbox = 0;
int _drugy = 0;
int _to = 0;
int _titleheight = 0;
int _druginfoheight = 0;
int _usagebar = 0;
int _warnbar = 0;
String _rangetext = "";
LabelWrapper _lblmajorclass = null;
ButtonWrapper _druggy = null;
LabelWrapper _lbl = null;
LabelWrapper _lbldrip = null;
int _warnsize = 0;
int _warnx = 0;
double _res_bolus_low = 0;
double _res_bolus_avg = 0;
double _res_bolus_high = 0;
double _res_drip_low = 0;
double _res_drip_high = 0;
// The previous result view is removed and a new one created, so views from an earlier press don't
// pile up.
mostCurrent._scvscrollmeds.RemoveView();
mostCurrent._scvscrollmeds.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (100)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvscrollmeds.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scvscrollmeds.setVisible(Common.True);
mostCurrent._scvscrollmeds.getPanel().Initialize(mostCurrent.activityBA,"apanel");
mostCurrent._scvscrollmeds.getPanel().setColor(Common.Colors.LightGray);
mostCurrent._scvscrollmeds.getPanel().setHeight(Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scvscrollmeds.getPanel().setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
// _showpanel takes a PanelWrapper, so the scroll view is wrapped as one. _showpanel hides
// _scvscrollmeds along with the other screens and then shows this wrapper, which is the same view,
// so it ends visible and in front.
_showpanel((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._scvscrollmeds.getObject()))));
_gapx = Common.DipToCurrent((int) (1));
_drugboxx = Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
// The name button and dose label each take half the width less 2 dip. At 720 px wide and density 2
// that is 360 - 4 = 356 px, and the label starts at x = 356.
_halfbox = (int) (_drugboxx/(double)2-Common.DipToCurrent((int) (2)));
_drugy = Common.DipToCurrent((int) (1));
// Fixed heights in dip for the section title, the name row, the range and drip rows, and the
// warning row; _drugy advances by the row's height plus 1 dip after each row.
_titleheight = Common.DipToCurrent((int) (80));
_druginfoheight = Common.DipToCurrent((int) (65));
_usagebar = Common.DipToCurrent((int) (65));
_warnbar = Common.DipToCurrent((int) (65));
// PIPS order has one more section (PreMedicate) than PISA
if (mostCurrent._radiobtnprefs_pips.getChecked()) { 
_to = (int) (7);
 }else {
_to = (int) (6);
 };
// Runs through 8 sections for PIPS or 7 for PISA. The two orders differ in where Paralyze sits and
// whether PreMedicate appears, so records listed as PreMedicate show only under PIPS.
for (int _from = 0; _from <= _to; _from++) {
if (mostCurrent._radiobtnprefs_pips.getChecked()) { 
switch (BA.switchObjectToInt(_from,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0: {
_majorclass = "Equipment";
 break; }
case 1: {
_majorclass = "PreMedicate";
 break; }
case 2: {
_majorclass = "Induce";
 break; }
case 3: {
_majorclass = "Paralyze";
 break; }
case 4: {
_majorclass = "Pass The Tube";
 break; }
case 5: {
_majorclass = "Confirm Tube";
 break; }
case 6: {
_majorclass = "Secure Tube";
 break; }
case 7: {
_majorclass = "Sedate";
 break; }
}
;
 };
if (mostCurrent._radiobtnprefs_pisa.getChecked()) { 
switch (BA.switchObjectToInt(_from,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
case 0: {
_majorclass = "Equipment";
 break; }
case 1: {
_majorclass = "Paralyze";
 break; }
case 2: {
_majorclass = "Induce";
 break; }
case 3: {
_majorclass = "Pass The Tube";
 break; }
case 4: {
_majorclass = "Confirm Tube";
 break; }
case 5: {
_majorclass = "Secure Tube";
 break; }
case 6: {
_majorclass = "Sedate";
 break; }
}
;
 };
// Section titles use the event name "MajorClass", so tapping one calls _majorclass_click, which
// matches on this exact title text.
_lblmajorclass = new LabelWrapper();
_lblmajorclass.Initialize(mostCurrent.activityBA,"MajorClass");
_lblmajorclass.setTextSize((float) (28));
_lblmajorclass.setText(_majorclass);
_lblmajorclass.setGravity(Common.Gravity.CENTER);
_lblmajorclass.setColor(Common.Colors.DarkGray);
mostCurrent._scvscrollmeds.getPanel().AddView((android.view.View)(_lblmajorclass.getObject()),_gapx,_drugy,_drugboxx,_titleheight);
_drugy = (int) (_drugy+_titleheight+Common.DipToCurrent((int) (1)));
// Drug numbers start at 1 because the first Section line raises _numberofdrugs from 0 to 1. The
// extra bounds stop at the array sizes, so a file with more sections than _drugbox has rows still
// draws without indexing past the end.
for (int _drugcat = 1; _drugcat <= _numberofdrugs && _drugcat < mostCurrent._drugbox.length && _drugcat < _drugnote.length; _drugcat++) {
// The in-box flag lets the user hide a drug; it and Usage are compared as exact, case-sensitive
// text.
if ((mostCurrent._drugbox[_drugcat][_patient_category].InMyBox).equals("Yes") && (mostCurrent._drugbox[_drugcat][_patient_category].Usage).equals(_majorclass)) { 
_druggy = new ButtonWrapper();
// The event name "Druggy" sends taps on the drug name to _druggy_click, which shows the tag set
// further down.
_druggy.Initialize(mostCurrent.activityBA,"Druggy");
_druggy.setText(mostCurrent._drugbox[_drugcat][_patient_category].Drugname);
_druggy.setTextSize((float) (18));
mostCurrent._scvscrollmeds.getPanel().AddView((android.view.View)(_druggy.getObject()),_gapx,_drugy,_halfbox,_druginfoheight);
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lbl");
_lbl.setGravity(Common.Gravity.RIGHT);
_lbl.setTextSize((float) (18));
_lbl.setTextColor(Common.Colors.Black);
mostCurrent._scvscrollmeds.getPanel().AddView((android.view.View)(_lbl.getObject()),_halfbox,_drugy,_halfbox,_druginfoheight);
_drugy = (int) (_drugy+_druginfoheight+Common.DipToCurrent((int) (1)));
// Both flags are shared with _drug_versus_concerns and reset for each drug, because that method
// only clears _drugokaytouse and counts _thisdrugissues upward.
_drugokaytouse = Common.True;
_thisdrugissues = (int) (0);
// One call per ticked box, passing this drug's code for that condition. Succinylcholine under
// Paralyze carries -10 for hyperkalemia, so ticking that box makes it contraindicated.
if (mostCurrent._chkbrady.getChecked()) { 
_drug_versus_concerns("BRADYCARDIA",mostCurrent._drugbox[_drugcat][_patient_category].Brady);
 };
if (mostCurrent._chkhyperk.getChecked()) { 
_drug_versus_concerns("HYPERKALEMIA",mostCurrent._drugbox[_drugcat][_patient_category].HyperK);
 };
if (mostCurrent._chkhypotx.getChecked()) { 
_drug_versus_concerns("HYPOTENSIVE",mostCurrent._drugbox[_drugcat][_patient_category].HypoTx);
 };
if (mostCurrent._chkhypertx.getChecked()) { 
_drug_versus_concerns("HYPERTENSIVE",mostCurrent._drugbox[_drugcat][_patient_category].HyperTx);
 };
if (mostCurrent._chkicp.getChecked()) { 
_drug_versus_concerns("ICP",mostCurrent._drugbox[_drugcat][_patient_category].ICP);
 };
if (mostCurrent._chkpregnancy.getChecked()) { 
_drug_versus_concerns("PREGNANT",mostCurrent._drugbox[_drugcat][_patient_category].Pregnancy);
 };
if (mostCurrent._chkseizures.getChecked()) { 
_drug_versus_concerns("SEIZURE",mostCurrent._drugbox[_drugcat][_patient_category].SZ);
 };
// A contraindicated drug gets no dose rows, but its warning boxes are still added below, so the
// user can see which condition caused it.
if (_drugokaytouse==Common.False) { 
_druggy.setColor(Common.Colors.Red);
_lbl.setColor(Common.Colors.Red);
_lbl.setTextColor(Common.Colors.Black);
_lbl.setText("CONTRAINDICATED");
 };
if (_drugokaytouse==Common.True) { 
// With the per-kg flag "Yes" the three bolus values are multiplied by the weight: for Etomidate at
// 70 kg, 0.2, 0.4 and 0.6 mg/kg give 14, 28 and 42 mg. Without the flag, the stored values are
// used as fixed doses.
if ((mostCurrent._drugbox[_drugcat][_patient_category].PerKg).equals("Yes")) { 
_res_bolus_low = Double.parseDouble(mostCurrent._edtweight.getText())*mostCurrent._drugbox[_drugcat][_patient_category].BolusLow;
_res_bolus_avg = Double.parseDouble(mostCurrent._edtweight.getText())*mostCurrent._drugbox[_drugcat][_patient_category].BolusAvg;
_res_bolus_high = Double.parseDouble(mostCurrent._edtweight.getText())*mostCurrent._drugbox[_drugcat][_patient_category].BolusHigh;
 }else {
_res_bolus_low = mostCurrent._drugbox[_drugcat][_patient_category].BolusLow;
_res_bolus_avg = mostCurrent._drugbox[_drugcat][_patient_category].BolusAvg;
_res_bolus_high = mostCurrent._drugbox[_drugcat][_patient_category].BolusHigh;
 };
// The average dose is raised to BolusMin, and, only when BolusMax is above 0, the average and high
// are lowered to it, so a maximum of 0 means no cap. For adult Atropine at 40 kg, 0.02 mg/kg gives
// 0.8 mg, so average and high become 0.5 mg.
if (_res_bolus_avg<mostCurrent._drugbox[_drugcat][_patient_category].BolusMin) { 
_res_bolus_avg = mostCurrent._drugbox[_drugcat][_patient_category].BolusMin;
 };
if (mostCurrent._drugbox[_drugcat][_patient_category].BolusMax>0) { 
if (_res_bolus_avg>mostCurrent._drugbox[_drugcat][_patient_category].BolusMax) { 
_res_bolus_avg = mostCurrent._drugbox[_drugcat][_patient_category].BolusMax;
 };
if (_res_bolus_high>mostCurrent._drugbox[_drugcat][_patient_category].BolusMax) { 
_res_bolus_high = mostCurrent._drugbox[_drugcat][_patient_category].BolusMax;
 };
 };
// The label shows the average rounded to 2 decimals, the units and the method, so the Etomidate
// case reads as the 28 mg dose with IVP.
_lbl.setText(BA.NumberToString(Common.Round2(_res_bolus_avg,(int) (2)))+mostCurrent._drugbox[_drugcat][_patient_category].Units+" "+mostCurrent._drugbox[_drugcat][_patient_category].Method);
// A QBolus above 0 adds a second line reading "q" followed by that number and "min".
if (mostCurrent._drugbox[_drugcat][_patient_category].QBolus>0) { 
_lbl.setText(_lbl.getText()+Common.CRLF+" q"+BA.NumberToString(mostCurrent._drugbox[_drugcat][_patient_category].QBolus)+" min");
 };
// The range row names low and high only where they differ from the average: Etomidate at 70 kg
// gives Low Dose 14 mg and High Dose 42 mg. When all three match, the text is empty but the row
// still takes its height.
_rangetext = "";
if (_res_bolus_avg-_res_bolus_low>0) { 
_rangetext = "Low Dose: "+BA.NumberToString(Common.Round2(_res_bolus_low,(int) (2)))+mostCurrent._drugbox[_drugcat][_patient_category].Units;
 };
if (_res_bolus_high-_res_bolus_avg>0) { 
if ((_rangetext).equals("") == false) { 
_rangetext = _rangetext+", ";};
_rangetext = _rangetext+"High Dose: "+BA.NumberToString(Common.Round2(_res_bolus_high,(int) (2)))+mostCurrent._drugbox[_drugcat][_patient_category].Units;
 };
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lbl");
_lbl.setText(_rangetext);
_lbl.setTextColor(Common.Colors.Black);
mostCurrent._scvscrollmeds.getPanel().AddView((android.view.View)(_lbl.getObject()),_gapx,_drugy,_drugboxx,_usagebar);
_drugy = (int) (_drugy+_usagebar+Common.DipToCurrent((int) (1)));
// Per-kg drips are weight times the stored rates, rounded to 1 decimal. Pediatric Fentanyl for
// sedation at 10 kg gives 2.0 and 5.0 times 10, so it reads infuse from 20 to 50 mcg/hr; equal
// ends give a single "Infuse at" rate.
if ((mostCurrent._drugbox[_drugcat][_patient_category].CanDrip).equals("Yes")) { 
if ((mostCurrent._drugbox[_drugcat][_patient_category].DripPerKg).equals("Yes")) { 
_res_drip_low = Double.parseDouble(mostCurrent._edtweight.getText())*mostCurrent._drugbox[_drugcat][_patient_category].DripLow;
_res_drip_high = Double.parseDouble(mostCurrent._edtweight.getText())*mostCurrent._drugbox[_drugcat][_patient_category].DripHigh;
 }else {
_res_drip_low = mostCurrent._drugbox[_drugcat][_patient_category].DripLow;
_res_drip_high = mostCurrent._drugbox[_drugcat][_patient_category].DripHigh;
 };
_res_drip_low = Common.Round2(_res_drip_low,(int) (1));
_res_drip_high = Common.Round2(_res_drip_high,(int) (1));
if (_res_drip_high-_res_drip_low>0) { 
_rangetext = "Infuse from "+BA.NumberToString(_res_drip_low)+" "+mostCurrent._drugbox[_drugcat][_patient_category].Units+"/hr to "+BA.NumberToString(_res_drip_high)+" "+mostCurrent._drugbox[_drugcat][_patient_category].Units+"/hr";
 }else {
_rangetext = "Infuse at "+BA.NumberToString(_res_drip_low)+" "+mostCurrent._drugbox[_drugcat][_patient_category].Units+"/hr";
 };
_lbldrip = new LabelWrapper();
_lbldrip.Initialize(mostCurrent.activityBA,"lbl");
_lbldrip.setText(_rangetext);
_lbldrip.setTextColor(Common.Colors.Black);
mostCurrent._scvscrollmeds.getPanel().AddView((android.view.View)(_lbldrip.getObject()),_gapx,_drugy,_drugboxx,_usagebar);
_drugy = (int) (_drugy+_usagebar+Common.DipToCurrent((int) (1)));
 };
 };
if (_thisdrugissues>0) { 
// the warning boxes share the full row width
_warnsize = (int) (_drugboxx/(double)_thisdrugissues);
// Each box starts 1 px after the previous one's width. With three issues on a 720 px row at
// density 1, the boxes are 240 px wide at x = 1, 242 and 483.
_warnx = _gapx;
for (int _warnxcntr = 1; _warnxcntr <= _thisdrugissues; _warnxcntr++) {
// _warn slots 1 to _thisdrugissues were filled by _drug_versus_concerns for this drug; slot 0 is
// not used.
mostCurrent._scvscrollmeds.getPanel().AddView((android.view.View)(mostCurrent._warn[_warnxcntr].getObject()),_warnx,_drugy,_warnsize,_warnbar);
_warnx = (int) (_warnx+_warnsize+1);
}
_drugy = (int) (_drugy+_warnbar+Common.DipToCurrent((int) (1)));
 };
// The tag reads "Typical Dosing: ", then the stored low, then a dash and the stored high when they
// differ, the units, "/kg" for per-kg drugs, two line breaks and the drug's note. For Etomidate it
// starts "Typical Dosing: 0.2-0.6mg/kg". These are the stored figures, not the weight-based
// results.
_druggy.setTag("Typical Dosing: "+BA.NumberToString(mostCurrent._drugbox[_drugcat][_patient_category].BolusLow));
if (mostCurrent._drugbox[_drugcat][_patient_category].BolusHigh!=mostCurrent._drugbox[_drugcat][_patient_category].BolusLow) { 
_druggy.setTag(_druggy.getTag()+"-"+BA.NumberToString(mostCurrent._drugbox[_drugcat][_patient_category].BolusHigh));
 };
_druggy.setTag(_druggy.getTag()+mostCurrent._drugbox[_drugcat][_patient_category].Units);
if ((mostCurrent._drugbox[_drugcat][_patient_category].PerKg).equals("Yes")) { 
_druggy.setTag(_druggy.getTag()+"/kg");
 };
_druggy.setTag(_druggy.getTag()+Common.CRLF+Common.CRLF+_drugnote[_drugcat]);
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lbl");
_lbl.setColor(Common.Colors.Black);
// A 5 dip black label acts as a divider, and _drugy moves by 6 dip so 1 dip of background shows
// beneath it.
mostCurrent._scvscrollmeds.getPanel().AddView((android.view.View)(_lbl.getObject()),_gapx,_drugy,_drugboxx,Common.DipToCurrent((int) (5)));
_drugy = (int) (_drugy+Common.DipToCurrent((int) (6)));
 };
}
// The inner height is reset after each section to the content plus one row's height of margin, so
// the last entries can scroll fully into view.
mostCurrent._scvscrollmeds.getPanel().setHeight((int) (_drugy+_druginfoheight));
}
return "";
}
/**
 * Checks the weight and moves on to the considerations screen. A weight of 0.5 kg passes and 0.4
 * fails; in pounds the check applies to the converted weight, so 1.1 lbs passes and 1 fails.
 * Pounds are divided by 2.2 and rounded to whole kg, so 150 lbs becomes 68. The spinner is then set
 * to Kgs so a second press doesn't divide again.
 */
public static String  _btnfwd_weight_click() throws Exception{
double _kg = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edtweight.getText())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Weight is needed.","Whoops!",mostCurrent.activityBA);
mostCurrent._edtweight.setText("");
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 };
_kg = Double.parseDouble(mostCurrent._edtweight.getText())/(mostCurrent._spnlbs_or_kgs.getSelectedIndex()==1 ? 2.2 : 1);
if (_kg<.5) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Valid weight > 0.4 kg or lbs","Whoops!",mostCurrent.activityBA);
mostCurrent._edtweight.setText("");
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (mostCurrent._spnlbs_or_kgs.getSelectedIndex()==1) { 
mostCurrent._edtweight.setText(anywheresoftware.b4a.keywords.Common.Round(_kg));
mostCurrent._spnlbs_or_kgs.setSelectedIndex((int) (0));
 };
_showpanel(mostCurrent._pnlissues);
 };
return "";
}
/**
 * Geriatric uses category index 2, which _loaddrugbox fills from the AGE70 lines.
 */
public static String  _btngeriatric_click() throws Exception{
_patient_category = _geriatric;
_showpanel(mostCurrent._pnlgetweight);
mostCurrent._lblbroselow.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spnbroselow.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Pediatric shows the band label and spinner; choosing a band fills the weight box.
 */
public static String  _btnpediatric_click() throws Exception{
_patient_category = _pediatric;
_showpanel(mostCurrent._pnlgetweight);
mostCurrent._lblbroselow.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spnbroselow.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Opens the edit screen for the record behind the tapped Dosages button. It reads drug number,
 * category and slot from the button tag, moves the edit panel into the edit scroll view, then
 * copies the record's flags into the spinners and its numbers into the text boxes. For the default
 * adult Atropine record the tag is "1]0]3]".
 */
public static String  _chgdosage_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _thisbtn = null;
String[] _slotinfo = null;
_thisbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_thisbtn.Initialize(mostCurrent.activityBA,"");
// Sender is the view that raised the event; wrapping it gives access to the tag the row button was
// built with.
_thisbtn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// tag holds "drug number]age category]file slot]"
_slotinfo = anywheresoftware.b4a.keywords.Common.Regex.Split("]",BA.ObjectToString(_thisbtn.getTag()));
_this_drug_number = (int)(Double.parseDouble(_slotinfo[(int) (0)]));
_this_drug_category = (int)(Double.parseDouble(_slotinfo[(int) (1)]));
_this_drug_index = (int)(Double.parseDouble(_slotinfo[(int) (2)]));
// The panel is detached from any earlier parent first, because an Android view can have only one
// parent and the panel is added again each time the screen opens.
mostCurrent._pnlchangedrug.RemoveView();
mostCurrent._scvmedmodify.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scvmedmodify.BringToFront();
// Added at 300% of the screen height; the scroll panel's height is then copied from the edit
// panel, so the whole form can scroll from the top.
mostCurrent._scvmedmodify.getPanel().AddView((android.view.View)(mostCurrent._pnlchangedrug.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (300),mostCurrent.activityBA));
mostCurrent._scvmedmodify.getPanel().setHeight(mostCurrent._pnlchangedrug.getHeight());
mostCurrent._scvmedmodify.getPanel().BringToFront();
mostCurrent._scvmedmodify.getPanel().setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scvmedmodify.setScrollPosition((int) (0));
mostCurrent._scvmedmodify.RequestFocus();
mostCurrent._pnlchangedrug.setVisible(anywheresoftware.b4a.keywords.Common.True);
// This is the _drugbox entry itself, not a copy, so the spinner item handlers change the stored
// record as soon as a choice is made, and the save handler writes through the same object.
mostCurrent._changingdrug = mostCurrent._drugbox[_this_drug_number][_this_drug_category];
mostCurrent._lbl_thisdrug.setText("Details for "+mostCurrent._changingdrug.Drugname+", to "+mostCurrent._changingdrug.Usage+" ("+mostCurrent._changingdrug.PatientClass+" )");
// Index 0 is "Yes" and index 1 "No" in these spinners, so any value other than "Yes" selects "No";
// for units, anything other than "mg" selects "mcg".
if ((mostCurrent._changingdrug.InMyBox).equals("Yes")) { 
mostCurrent._spninmybox.setSelectedIndex((int) (0));}
else { 
mostCurrent._spninmybox.setSelectedIndex((int) (1));};
if ((mostCurrent._changingdrug.PerKg).equals("Yes")) { 
mostCurrent._spn_bolusperkg.setSelectedIndex((int) (0));}
else { 
mostCurrent._spn_bolusperkg.setSelectedIndex((int) (1));};
if ((mostCurrent._changingdrug.Units).equals("mg")) { 
mostCurrent._spn_pickbolusunits.setSelectedIndex((int) (0));}
else { 
mostCurrent._spn_pickbolusunits.setSelectedIndex((int) (1));};
// The numbers go into the text boxes in their default text form, and _btn_change_save_click parses
// them back after checking them.
mostCurrent._edt_boluslow.setText(mostCurrent._changingdrug.BolusLow);
mostCurrent._edt_bolusavg.setText(mostCurrent._changingdrug.BolusAvg);
mostCurrent._edt_bolushigh.setText(mostCurrent._changingdrug.BolusHigh);
mostCurrent._edt_bolusmin.setText(mostCurrent._changingdrug.BolusMin);
mostCurrent._edt_bolusmax.setText(mostCurrent._changingdrug.BolusMax);
mostCurrent._edt_bolusqbolus.setText(mostCurrent._changingdrug.QBolus);
if ((mostCurrent._changingdrug.CanDrip).equals("Yes")) { 
mostCurrent._spn_dripcandrip.setSelectedIndex((int) (0));}
else { 
mostCurrent._spn_dripcandrip.setSelectedIndex((int) (1));};
if ((mostCurrent._changingdrug.DripPerKg).equals("Yes")) { 
mostCurrent._spn_dripperkg.setSelectedIndex((int) (0));}
else { 
mostCurrent._spn_dripperkg.setSelectedIndex((int) (1));};
mostCurrent._edt_driplow.setText(mostCurrent._changingdrug.DripLow);
mostCurrent._edt_driphigh.setText(mostCurrent._changingdrug.DripHigh);
return "";
}
/**
 * Adds one coloured warning label for a ticked condition. -10 gives red and clears _drugokaytouse,
 * -2 magenta, -1 yellow, 0 gray, 1 blue and 2 green; any other code leaves the label uncoloured.
 * The label's text is the condition name, which _warn_click matches to choose its help text.
 */
public static String  _drug_versus_concerns(String _concern,int _indicate) throws Exception{
// Slots are filled from 1 upward; with seven condition boxes the count reaches at most 7, within
// the 10 slots _globals allocates.
_thisdrugissues = (int) (_thisdrugissues+1);
// Initialize with the event name "warn" makes a tap on the box call _warn_click.
mostCurrent._warn[_thisdrugissues].Initialize(mostCurrent.activityBA,"warn");
mostCurrent._warn[_thisdrugissues].setText(_concern);
mostCurrent._warn[_thisdrugissues].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// switchObjectToInt gives the position of the value in the list that follows, so case 0 is -10 and
// case 5 is 2; a value outside the list matches none of the cases.
switch (BA.switchObjectToInt(_indicate,(int) (-10),(int) (-2),(int) (-1),(int) (0),(int) (1),(int) (2))) {
case 0: {
mostCurrent._warn[_thisdrugissues].setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
// -10 means the drug must not be used
_drugokaytouse = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
mostCurrent._warn[_thisdrugissues].setColor(anywheresoftware.b4a.keywords.Common.Colors.Magenta);
 break; }
case 2: {
mostCurrent._warn[_thisdrugissues].setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 break; }
case 3: {
mostCurrent._warn[_thisdrugissues].setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 break; }
case 4: {
mostCurrent._warn[_thisdrugissues].setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 break; }
case 5: {
mostCurrent._warn[_thisdrugissues].setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
}
;
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows the problem messages, then rewrites the file from _simplelist. When called from
 * _readdrugs, that list holds the default records. Finish only asks the activity to close, so each
 * Finish is followed by a return.
 */
public static String  _drugfile_problem() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.getExternalReadable()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("I can't see the external storage media!  Exiting...","Problem Finding Drug List",mostCurrent.activityBA);
mostCurrent._activity.Finish();
if (true) return "";
};
anywheresoftware.b4a.keywords.Common.Msgbox("Drug Information File Missing or Invalid!","Missing File",mostCurrent.activityBA);
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("SD card full or write-protected!  Exiting...","Problem Creating Drug List",mostCurrent.activityBA);
mostCurrent._activity.Finish();
if (true) return "";
};
anywheresoftware.b4a.keywords.Common.Msgbox("The drug information file will now be created using default values.  You can change these to local protocols in the Menu -> Drug Prefs area.","Reset Drug Information",mostCurrent.activityBA);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"CyleVo.drg")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"CyleVo.drg");};
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"CyleVo.drg",mostCurrent._simplelist);
return "";
}
/**
 * Shows the tag built in _btnfwd_issues_click, with the drug name from the button as the title.
 */
public static String  _druggy_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _d = null;
_d = new anywheresoftware.b4a.objects.ButtonWrapper();
_d.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToString(_d.getTag()),_d.getText(),mostCurrent.activityBA);
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Tapping the weight box clears it, so a new value can be typed without deleting the old one
 * first.
 */
public static String  _edtweight_click() throws Exception{
mostCurrent._edtweight.setText("");
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs _process_globals once per process. A checked exception from it is rethrown unchecked,
 * because the lifecycle callers declare none.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		    _process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * True between a create or resume and the next pause, since onPause clears mostCurrent.
 */
public static boolean isAnyActivityVisible() {
    return mostCurrent != null;
}
public anywheresoftware.b4a.objects.PanelWrapper _pnlpreferences = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmodifydrug = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlchangedrug = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpisapips = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spn_bolusperkg = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spn_dripcandrip = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spn_dripperkg = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spn_pickbolusunits = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spninmybox = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvscrollmeds = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvmedprefs = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvmedmodify = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview_help = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageabout = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtweight = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbroselow = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenterweight = null;
/**
 * Allocates the per-activity data on each creation: 20 drug rows of 3 category records, 10 weight
 * bands, 20 empty notes and 10 warning labels, plus fresh wrappers for the views. These sizes set
 * limits elsewhere: _loaddrugbox drops records and notes once _numberofdrugs reaches 20, so drugs
 * 1 to 19 can be stored.
 */
public static String  _globals() throws Exception{
mostCurrent._drugbox = new main._drug_information[(int) (20)][];
{
int d0 = mostCurrent._drugbox.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._drugbox[i0] = new main._drug_information[(int) (3)];
for (int i1 = 0;i1 < 3;i1++) {
// Records are created but not initialized; their String fields stay null until _loaddrugbox calls
// Initialize and fills them.
mostCurrent._drugbox[i0][i1] = new main._drug_information();
}
}
}
;
mostCurrent._changingdrug = new main._drug_information();
mostCurrent._broselow = new main._broselow[(int) (10)];
{
int d0 = mostCurrent._broselow.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._broselow[i0] = new main._broselow();
}
}
;
// Filled with empty strings, so a drug whose Note line is missing shows an empty note in its tag.
_drugnote = new String[(int) (20)];
java.util.Arrays.fill(_drugnote,"");
_numberofdrugs = (int) (0);
_majorclass = "";
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
mostCurrent._radiobtnprefs_pips = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiobtnprefs_pisa = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._btnadult = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnpediatric = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btngeriatric = new anywheresoftware.b4a.objects.ButtonWrapper();
// The category codes are reset to 0 here; _activity_create assigns their working values before
// parsing.
_patient_category = 0;
_adult = 0;
_pediatric = 0;
_geriatric = 0;
mostCurrent._btnfwd_issues = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnfwd_weight = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnissues_help = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblissues = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._chkbrady = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkhyperk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkhypotx = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkicp = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkpregnancy = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkseizures = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkhypertx = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._pnlgetweight = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlissues = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpatienttype = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpreferences = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlmodifydrug = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlchangedrug = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpisapips = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._spnlbs_or_kgs = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spnbroselow = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spn_bolusperkg = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spn_dripcandrip = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spn_dripperkg = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spn_pickbolusunits = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spninmybox = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._scvscrollmeds = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scvmedprefs = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scvmedmodify = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._webview_help = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._imageabout = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._edtweight = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblbroselow = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblenterweight = new anywheresoftware.b4a.objects.LabelWrapper();
_thisdrugissues = 0;
_drugokaytouse = false;
mostCurrent._warn = new anywheresoftware.b4a.objects.LabelWrapper[(int) (10)];
{
int d0 = mostCurrent._warn.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._warn[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_agecat = 0;
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_change_cancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_change_save = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edt_bolusavg = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edt_bolushigh = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edt_boluslow = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edt_bolusmax = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edt_bolusmin = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edt_bolusqbolus = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edt_driphigh = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edt_driplow = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_bolus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_drip = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_thiscat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_thisdrug = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_thisusage = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblinmybox = new anywheresoftware.b4a.objects.LabelWrapper();
_this_drug_number = 0;
_this_drug_category = 0;
_this_drug_index = 0;
mostCurrent._simplelist = new anywheresoftware.b4a.objects.collections.List();
_slotposition = 0;
_drugcatcombo = 0;
_loading_defaults = false;
return "";
}
/**
 * Loads a fixed HTML help page into the web view and brings it to the front; Back in
 * _activity_keypress hides it again.
 */
public static String  _help_click() throws Exception{
mostCurrent._webview_help.LoadHtml("<html><body>This program is intended to provide a quick reference to the drugs and dosages required to perform a Rapid Sequence Intubation (RSI).  It does NOT take the place of formal classes which teach this skill - you won't learn RSI from scratch by using this app.<p>This app is designed to be stepped through rapidly - patient class (Adult or Pediatric); patient weight in pounds or kgs, or Broselow tape if pediatric; finally, patient health considerations - does this patient have an intracranial bleed?  Is this patient hypotensive? Should hyperkalemia be suspected? - finally, here's your drugs and dosages.<p>Any preassessment should be performed prior to attempting an intubation (LEMONS, BONES,  Mallampati scoring, etc.)<p>Dr. Walls and Dr. Murphy, in The Manual of Emergency Airway Management, have broken down RSI into what they term The Ritual of P's.  Of these, the first is absolutely the most important - have a Plan B - what you will do when you fail to get the tube.  This isn't about doubting your skill set.  It's about reality - at some point you will miss a tube, and you have a paralyzed patient who is not breathing.  Have that Plan B ready.<p>So.  This version will create a file on your SD card at the top directory level, CyleVo.drg, which contains default dosing information for all drugs.  Most EMS medications are modified (usually halved) for patients over the age of 70 but in the default file, that age group matches the Adult profile. If you wish, you can enter Menu -> Drug Prefs and change things around - remove drugs you don't carry, modify dosages to local protocols, etc.  To reset everything back to the defaults, just use Astro or another file manager program to delete the drug file and the app will recreate it on next startup.<p>The Menu -> Order Prefs screen allows you to select either the PIPS or PISA drug administration order, detailed explanations are on that screen.<p>Patient category, and the weight screen, are pretty self-explanatory, as is the patient considerations screen.  Note that you can leave all the considerations blank, or check 'em all off, either way.  There is no disconnect by checking both Hyper- and Hypotensive, or pediatrics and pregnant.<p>The final screen gives you your drugs and dosages based on the weight you entered.  ALWAYS CHECK THESE NUMBERS AGAINST YOUR PARTNER, YOUR COMMON SENSE AND LOCAL PROTOCOLS.  Manufacturers may sometimes alter the concentrations of drugs - this program does NOT tell you how many milliliters to draw up into a syringe!<p>If you selected any patient considerations, the drug profile is referenced and a color-coded box listing the condition is displayed beneath.<ul><li>Grey = neutral:  This drug does not really affect that condition one way or another, or only minimally;</li><li>Yellow = Caution:  This drug may exacerbate that problem.</li><li>Maroon = Warning!:  This drug will most probably affect the condition, negatively</li><li>Blue = Good Choice:  This drug may actually help this condition, or affect it positively</li><li>Finally Green = Best Choice:  This drug works well with that patient condition</li></ul>These grades are based on many many sources of input; FOLLOW YOUR LOCAL PROTOCOLS.<p>If a condition lists RED, that drug is CONTRAINDICATED, and no dosage for that drug will be displayed.  If your local protocols do not indicate that the drug is contraindicated, tap your Back Screen button and de-select that condition, then tap the Next button, and the dosage will display.  WHEN USING THE DEFAULT DOSAGES, THE DOSAGE FOR YOUR PATIENT IS USUALLY THE *BEST* DOSE, IN MOST OPINIONS. Obviously, this is trumped by local protocols if you've entered them.<p>Finally, on the last screen, you can tap pretty much anything - drug name for more info, or the usual manufacturer's suggested range; the color-box to find out why it got that grade, etc.<p>Many sources were consulted in compiling this information; if you spot a mistake, it is mine and not the mistake of the source author! PLEASE contact me and let me know so I can correct it!  NEVER rely blindly on this program for drug recommendations, dosages, or anything else!  ALWAYS use your critical judgement, and stick to your protocols.<p>This is Betterware; if you can think of any way to make it better, please drop me a suggestion at suggestions@rsicalc.example, and Thanks to all those who requested the local protocols option!<p><br><br></body></html>");
mostCurrent._webview_help.BringToFront();
mostCurrent._webview_help.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Parses one "]"-separated line and updates the data it names. A Preferences line sets the order
 * radio buttons, a Section line starts a new drug number, a Note line stores that drug's note, and
 * a line of 26 or more fields fills _drugbox for the current drug and the category in field 2 and
 * adds a row with a Dosages button to the preferences screen. Short lines and lines past the array
 * limits are skipped. Each exit returns "true".
 */
public static String  _loaddrugbox(String _drugin) throws Exception{
String[] _s = null;
PanelWrapper _rowpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _lblheading = null;
int _slotcolor = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
// Incremented before anything else, so every line, skipped ones included, keeps _slotposition
// equal to its index in _simplelist; InfoSlot and the button tags depend on that match.
_slotposition = (int) (_slotposition+1);
if (_loading_defaults) { 
mostCurrent._simplelist.Add(_drugin);
 };
// Splitting on "]" gives the fields; "Atropine]PreMedicate]Section]" yields the name, the usage
// and "Section".
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("]",_drugin);
// Lines with fewer than 2 fields, or fewer than 3 unless they start with "Preferences", carry
// nothing usable and are skipped.
if (_s.length < 2 || (_s.length < 3 && (_s[(int) (0)]).equals("Preferences") == false)) { 
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
// The two radio buttons are set as a pair, so a PISA line leaves only PISA checked and a PIPS line
// only PIPS; any other value leaves both as they were.
if ((_s[(int) (0)]).equals("Preferences")) { 
if ((_s[(int) (1)]).equals("PISA")) { 
mostCurrent._radiobtnprefs_pisa.setChecked(anywheresoftware.b4a.keywords.Common.True);};
if ((_s[(int) (1)]).equals("PISA")) { 
mostCurrent._radiobtnprefs_pips.setChecked(anywheresoftware.b4a.keywords.Common.False);};
if ((_s[(int) (1)]).equals("PIPS")) { 
mostCurrent._radiobtnprefs_pips.setChecked(anywheresoftware.b4a.keywords.Common.True);};
if ((_s[(int) (1)]).equals("PIPS")) { 
mostCurrent._radiobtnprefs_pisa.setChecked(anywheresoftware.b4a.keywords.Common.False);};
 }else 
{ if ((_s[(int) (2)]).equals("Section")) { 
// Drug numbers come from Section lines alone, so Note and record lines must follow their Section
// line; a record before the first Section would land in row 0, which the results loop skips.
_numberofdrugs = (int) (_numberofdrugs+1);
 }else 
{ if ((_s[(int) (2)]).equals("Note")) { 
// Only the fourth field is kept, so note text after a further "]" would be cut off at that
// character.
if (_s.length > 3 && _numberofdrugs < _drugnote.length) { 
mostCurrent._drugnote[_numberofdrugs] = _s[(int) (3)];};
 }else if (_s.length < 26 || _numberofdrugs >= mostCurrent._drugbox.length) { 
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else {
// default is adult
_agecat = _adult;
if ((_s[(int) (2)]).equals("ADULT")) { 
_agecat = _adult;};
if ((_s[(int) (2)]).equals("PEDS")) { 
_agecat = _pediatric;};
if ((_s[(int) (2)]).equals("AGE70")) { 
_agecat = _geriatric;};
// Initialize resets every field before filling, so values from an earlier parse into the same
// entry, as happens when _readdrugs reparses the file, don't linger.
mostCurrent._drugbox[_numberofdrugs][_agecat].Initialize();
mostCurrent._drugbox[_numberofdrugs][_agecat].Drugname = _s[(int) (0)];
mostCurrent._drugbox[_numberofdrugs][_agecat].Usage = _s[(int) (1)];
mostCurrent._drugbox[_numberofdrugs][_agecat].PatientClass = _s[(int) (2)];
mostCurrent._drugbox[_numberofdrugs][_agecat].InMyBox = _s[(int) (3)];
mostCurrent._drugbox[_numberofdrugs][_agecat].Method = _s[(int) (4)];
// Numeric fields go through Double.parseDouble, and the condition codes and QBolus are then
// truncated to int, so "-1.5" becomes -1. A non-numeric value throws NumberFormatException out of
// this method.
mostCurrent._drugbox[_numberofdrugs][_agecat].PeakOnSet = Double.parseDouble(_s[(int) (5)]);
mostCurrent._drugbox[_numberofdrugs][_agecat].Duration = Double.parseDouble(_s[(int) (6)]);
mostCurrent._drugbox[_numberofdrugs][_agecat].SZ = (int) (Double.parseDouble(_s[(int) (7)]));
mostCurrent._drugbox[_numberofdrugs][_agecat].ICP = (int) (Double.parseDouble(_s[(int) (8)]));
mostCurrent._drugbox[_numberofdrugs][_agecat].Brady = (int) (Double.parseDouble(_s[(int) (9)]));
mostCurrent._drugbox[_numberofdrugs][_agecat].HypoTx = (int) (Double.parseDouble(_s[(int) (10)]));
mostCurrent._drugbox[_numberofdrugs][_agecat].HyperTx = (int) (Double.parseDouble(_s[(int) (11)]));
mostCurrent._drugbox[_numberofdrugs][_agecat].HyperK = (int) (Double.parseDouble(_s[(int) (12)]));
mostCurrent._drugbox[_numberofdrugs][_agecat].Pregnancy = (int) (Double.parseDouble(_s[(int) (13)]));
mostCurrent._drugbox[_numberofdrugs][_agecat].BolusLow = Double.parseDouble(_s[(int) (14)]);
mostCurrent._drugbox[_numberofdrugs][_agecat].BolusHigh = Double.parseDouble(_s[(int) (15)]);
mostCurrent._drugbox[_numberofdrugs][_agecat].BolusAvg = Double.parseDouble(_s[(int) (16)]);
mostCurrent._drugbox[_numberofdrugs][_agecat].BolusMin = Double.parseDouble(_s[(int) (17)]);
mostCurrent._drugbox[_numberofdrugs][_agecat].BolusMax = Double.parseDouble(_s[(int) (18)]);
mostCurrent._drugbox[_numberofdrugs][_agecat].Units = _s[(int) (19)];
mostCurrent._drugbox[_numberofdrugs][_agecat].PerKg = _s[(int) (20)];
mostCurrent._drugbox[_numberofdrugs][_agecat].QBolus = (int) (Double.parseDouble(_s[(int) (21)]));
mostCurrent._drugbox[_numberofdrugs][_agecat].CanDrip = _s[(int) (22)];
mostCurrent._drugbox[_numberofdrugs][_agecat].DripLow = Double.parseDouble(_s[(int) (23)]);
mostCurrent._drugbox[_numberofdrugs][_agecat].DripHigh = Double.parseDouble(_s[(int) (24)]);
mostCurrent._drugbox[_numberofdrugs][_agecat].DripPerKg = _s[(int) (25)];
// InfoSlot is this line's index in _simplelist; _btn_change_save_click uses it to replace the
// right line when the record is saved.
mostCurrent._drugbox[_numberofdrugs][_agecat].InfoSlot = _slotposition;
_rowpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_rowpanel.Initialize(mostCurrent.activityBA,"chkbox");
// _drugcatcombo counts the record rows drawn so far; the n-th row is placed at y = (n - 1) × 100
// dip, so the third sits at 200 dip.
_drugcatcombo = (int) (_drugcatcombo+1);
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
_lblheading = new anywheresoftware.b4a.objects.LabelWrapper();
_lblheading.Initialize(mostCurrent.activityBA,"");
mostCurrent._scvmedprefs.getPanel().AddView((android.view.View)(_rowpanel.getObject()),(int) (0),(int) (_height*(_drugcatcombo-1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_height);
_slotcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (244),(int) (164),(int) (96));
// Row colours cycle through three values by row count modulo 3, so neighbouring rows always
// differ.
if (_drugcatcombo%3==1) { 
_slotcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (135),(int) (206),(int) (250));};
if (_drugcatcombo%3==2) { 
_slotcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (32),(int) (240));};
_rowpanel.setColor(_slotcolor);
_rowpanel.AddView((android.view.View)(_lblheading.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (_rowpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) ((_rowpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))/(double)2));
_lblheading.setText(_s[(int) (0)]+", to "+_s[(int) (1)]+" for "+_s[(int) (2)]);
_lblheading.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(mostCurrent.activityBA,"chgdosage");
_btn.setText("Dosages");
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_btn.setColor(_slotcolor);
// The tag reads "drug number]category]slot]"; for the default adult Atropine line it is "1]0]3]",
// and _chgdosage_click splits it back into those three numbers.
_btn.setTag(BA.NumberToString(_numberofdrugs)+"]"+BA.NumberToString(_agecat)+"]"+BA.NumberToString(_slotposition)+"]");
_rowpanel.AddView((android.view.View)(_btn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) ((_rowpanel.getHeight()/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)))),(int) (_rowpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) ((_rowpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))/(double)2));
// The inner height grows to cover all rows drawn so far, so the newest row can scroll into view.
mostCurrent._scvmedprefs.getPanel().setHeight((int) (_height*_drugcatcombo));
 };
};
 };
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows guidance for the tapped section title, matched on its exact text. The Equipment text
 * depends on _patient_category: pediatric gets its own text, and adult and geriatric share
 * another.
 */
public static String  _majorclass_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _s = null;
_s = new anywheresoftware.b4a.objects.LabelWrapper();
_s.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_s.getText(),"Equipment","PreMedicate","Induce","Paralyze","Pass The Tube","Confirm Tube","Secure Tube","Sedate")) {
case 0: {
if (_patient_category==_pediatric) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Mnemonic: SOAP-Me\n\tSuction\n\tOxygen\n\tAirway equipment\n\tPharmacologic agents\n\tMonitoring Equipment\n\nHave pulse oximetry and ETCO2 detector available and ready;\nPretreatment with Atropine 0.02 mg/kg is no longer recommended, but providers should have it available for use in case of symptomatic bradycardia - follow local protocols;\nCheck laryngoscope for light; check blade size;\nCheck suction;\nSelect ET size and length - see below;\nIf using a stylet, insert it and bend the wire so the end of the stylet does not extend past the distal ET.  Use extra care if your ET tube has a Murphy Eye (a hole at the end to countervail occlusion).\nTest ET cuff inflation; inflate and remove syringe; check pilot balloon for patency; remove air from cuff.\n\nEstimate laryngoscope blade size by holding the blade next to the patient's face and measuring either from between the lips to the larynx, or from the corner of the lips to the angle of the jaw. When in doubt it is better to choose a blade that is too long, rather than too short.\n\n"
+"Most authorities allow that either Mac or Miller blades may be used with children; if using a Miller, "+"typical blade choices are:"
+"\n"+"Premature Infant"+"\t"+"\t"+"Miller #0"
+"\n"+"Infant - 1 years"+"\t"+"\t"+"Miller #1"
+"\n"+"Age 2 to 9 years"+"\t"+"\t"+"Miller #2"
+"\n"+"Age 9  and above"+"\t"+"\t"+"Miller #3"
+"\n"+"\n"+"ETT Sizing:"
+"\n"+"1) Use size suggested by Broselow tape."+"\n"+"\n"
+"2) Age-Based rule is ETT Size = (Age / 4) + 4"+"\n"
+"Example:  8 years old = (8/4)+4 = 2+4 = 6mm ID UNCUFFED ET tube.  Subtract 0.5mm for cuffed."+"\n"+"\n"
+"3) Finger rule:  Select a tube whose OUTSIDE diameter is the same as the child's little (pinky) finger"+"\n"+"\n"
+"4) Smiths Medical International, makers of the PORTEX ET tube, have loosely recommended the following (note: all "+"diameters shown are Inner Diameter, all lengths shown are based on ORAL intubation):"
+"\n"+" Size/Age "+"\t"+"\t"+"\t"+"ID "+"\t"+"Length"
+"\n"+" 0.7-1.0kg"+"\t"+"\t"+"\t"+"2.5"+"\t"+" 7.5"
+"\n"+" 1.1-1.5kg"+"\t"+"\t"+"\t"+"2.5"+"\t"+" 8.0"
+"\n"+" 1.6-2.0kg"+"\t"+"\t"+"\t"+"3.0"+"\t"+" 8.5"
+"\n"+" 2.1-2.5kg"+"\t"+"\t"+"\t"+"3.0"+"\t"+" 9.0"
+"\n"+" 2.6-3.0kg"+"\t"+"\t"+"\t"+"3.0"+"\t"+" 9.5"
+"\n"+" 3.1kg   +"+"\t"+"\t"+"\t"+"3.0"+"\t"+"10.5"
+"\n"+"  0- 3 mos"+"\t"+"\t"+"\t"+"3.5"+"\t"+"11.0"
+"\n"+"  3- 6 mos"+"\t"+"\t"+"\t"+"4.0"+"\t"+"12.0"
+"\n"+" 6-12 mos"+"\t"+"\t"+"\t"+"4.5"+"\t"+"12.5"
+"\n"+"   2 years"+"\t"+"\t"+"\t"+"5.0"+"\t"+"13.0"
+"\n"+"   3 years"+"\t"+"\t"+"\t"+"5.0"+"\t"+"13.5"
+"\n"+"   4 years"+"\t"+"\t"+"\t"+"5.5"+"\t"+"14.0"
+"\n"+"   5 years"+"\t"+"\t"+"\t"+"5.5"+"\t"+"14.5"
+"\n"+"   6 years"+"\t"+"\t"+"\t"+"6.0"+"\t"+"15.0"
+"\n"+"   7 years"+"\t"+"\t"+"\t"+"6.0"+"\t"+"15.5"
+"\n"+"   8 years"+"\t"+"\t"+"\t"+"6.5"+"\t"+"16.0"
+"\n"+"   9 years"+"\t"+"\t"+"\t"+"6.5"+"\t"+"16.5"
+"\n"+"  10 years"+"\t"+"\t"+"\t"+"7.0"+"\t"+"17.0"
+"\n"+"  11 years"+"\t"+"\t"+"\t"+"7.0"+"\t"+"17.5"
+"\n"+"  12 years"+"\t"+"\t"+"\t"+"7.5"+"\t"+"18.0"
+"\n"+"  13 years"+"\t"+"\t"+"\t"+"7.5"+"\t"+"18.5"
+"\n"+"  14 years"+"\t"+"\t"+"\t"+"8.0"+"\t"+"21.0"
+"\n"+"  15 years"+"\t"+"\t"+"\t"+"8.0"+"\t"+"21.0",_s.getText(),mostCurrent.activityBA);
 }else if(_patient_category==_adult || _patient_category==_geriatric) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Mnemonic: SOAP-Me\n\tSuction\n\tOxygen\n\tAirway equipment\n\tPharmacologic agents\n\tMonitoring Equipment\n\nHave pulse oximetry and ETCO2 detector available and ready;\nPretreatment with Atropine 0.02 mg/kg is no longer recommended, but providers should have it available for use in case of symptomatic bradycardia - follow local protocols;\nCheck laryngoscope for light; check blade size;\nCheck suction;\nSelect ET size and length - see below;\nIf using a stylet, insert it and bend the wire so the end of the stylet does not extend past the distal ET.  Use extra care if your ET tube has a Murphy Eye (a hole at the end to countervail occlusion).\nTest ET cuff inflation; inflate and remove syringe; check pilot balloon for patency; remove air from cuff.\n\nEstimate laryngoscope blade size by holding the blade next to the patient's face and measuring either from between the lips to the larynx, or from the corner of the lips to the angle of the jaw. When in doubt it is better to choose a blade that is too long, rather than too short.\n\n"
+"For typical-sized adults, if choosing a Mac blade, a #3 or #4 may be appropriate."
+"\n"+"\n"+"ETT Sizing:"+"\n"+"Adult Female: 7.0 - 8.0"
+"\n"+"Adult Male  : 8.0 - 8.5"+"\n"+"\n"
+"A larger inner diameter ET tube will offer less resistance to ventilation, though larger ETTs are often harder to place. "
+"As the saying goes, The 7.5 you get is better than the 8.5 you missed.",_s.getText(),mostCurrent.activityBA);
 };
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.Msgbox("Premedications are those medications given before the induction agent and paralytic with the intent of reducing adverse physiologic responses.  That is, stimulation of the airway results in the release of catecholamines (Fight or Flight), which increase heart rate, BP, intraocular and intracranial pressure (ICP), and cerebral O2 consumption. In addition to the physiologic response, patient apprehension plays a significant role.  PreMeds reduce both physiologic (autonomic) responses to airway manipulation as well as reducing patient anxiety.  Some sources believe that the induction medications take effect rapidly enough to dispense with premedication; of course, follow local protocols.",_s.getText(),mostCurrent.activityBA);
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.Msgbox("The purpose of an induction agent is to render the patient unconscious and unresponsive. An ideal induction agent should 1) have a rapid onset & a short duration; 2) induce unconsciousness and unresponsiveness; 3) provide amnesia; 4) have minimal effects on hemodynamics; and 5) have minimal adverse side effects.  Put another way, when a paralytic agent is used for intubation without sedation, the patient may be fully aware of his environment, including pain, but unable to respond. This is not only inhumane; it also allows for potentially adverse physiologic responses to airway manipulation: tachycardia, hypertension, elevated ICP, etc. Sedative use prevents or minimizes these effects, and can aid RSI - for example, ketamine for bronchospasm, while thiopental is a good anticonvulsant.",_s.getText(),mostCurrent.activityBA);
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.Msgbox("Paralytics can be classified into two types: depolarizing and non-depolarizing.  Usually the only available depolarizing agent is Succinylcholine, which works in much the same manner as acetylcholine.  In adult patients, succinylcholine will often cause muscle twitching (fasciculations).  This is not as evident in children.  Succ can cause elevated potassium due to this muscle activation, so use caution in patients with elevated K+: Dialysis patients (especially if they have not had dialysis within 24 hours), burn patients, etc.  Non-depolarizing agents (vecuronium, rocuronium, etc) compete against acetylcholine for cell receptors, making these medications dose-dependent.  These agents typically have far fewer adverse side effects than succinylcholine, and can be beneficial to some patients with pre-existing conditions.",_s.getText(),mostCurrent.activityBA);
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.Msgbox("When passing the tube, the general rule of thumb Is 3x the (tube internal diameter) at the lips - a 7.0 tube should measure 21cm at the lips.  However, some populations have differently proportioned neck sizes.  For instance, one study (http://www.ncbi.nlm.nih.gov/pmc/articles/PMC3237149/) suggests that the optimal tube placement for patients of East Indian descent is (Height in cm / 7) - 2.5.  Because of varying physiology between patients, it is vital that after passing the tube you use all available means to verify placement.",_s.getText(),mostCurrent.activityBA);
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.Msgbox("Confirmation of tube placement is the most important step in RSI.  Multiple confirmation methods are always mandated.  The Gold Standard is of course ETCO2 detection.  ALL other methods, including lung sounds, epigastric auscultation, vapor in the tube, chest x-ray, etc. have the potential of providing false positives for tube placement. Be aware also that ETCO2 can provide a false negative - if, for example, the patients metabolism is impaired (eg cardiac arrest).  Always double, and triple check!  Also remember to re-check after each patient move.",_s.getText(),mostCurrent.activityBA);
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.Msgbox("Make note of the depth of the tube at the lips or teeth.  Commercial tube holders are preferable.  After each patient move, recheck the depth as noted at the same landmark (lips or teeth); reassess lung sounds and ETCO2 measurements, etc.",_s.getText(),mostCurrent.activityBA);
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.Msgbox("Sedation alleviates the anxiety of paralysis & intubation, produces amnesia.  A patient must NEVER be given paralytics without adequate sedation.  The primary sedative agents after RSI are the benzos, of which midazolam is probably the most common; diazepam and lorazepam are also acceptable.  Propofol may be considered for emergency use, esp. for patients with isolated neurological conditions.  If a patient is too hypotensive to tolerate benzos, ketamine may be effective. Analgesia combats pain both from the pre-existing condition and the intubation itself - fentanyl is commonly used.",_s.getText(),mostCurrent.activityBA);
 break; }
}
;
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows the order-choice panel over the current screen; checking a radio button saves the choice
 * and hides it again.
 */
public static String  _pisapips_click() throws Exception{
mostCurrent._pnlpisapips.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlpisapips.BringToFront();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows the preferences list that _loaddrugbox built; each row's Dosages button opens the edit
 * screen for that record.
 */
public static String  _preferences_click() throws Exception{
mostCurrent._scvmedprefs.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scvmedprefs.BringToFront();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Empty; initializeProcessGlobals still calls it once per process.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Runs when either order radio button changes. It writes the checked choice into index 0 of
 * _simplelist, saves the whole list to the file and returns to the category screen. This relies on
 * the preferences line being the first line of the list.
 */
public static String  _radio_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._radiobtnprefs_pips.getChecked()) { 
mostCurrent._simplelist.Set((int) (0),"Preferences]PIPS");
 };
if (mostCurrent._radiobtnprefs_pisa.getChecked()) { 
mostCurrent._simplelist.Set((int) (0),"Preferences]PISA");};
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"CyleVo.drg",mostCurrent._simplelist);
mostCurrent._pnlpisapips.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlpisapips.SendToBack();
mostCurrent._pnlpatienttype.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlpatienttype.BringToFront();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Loads the drug list file from the external storage root. If the file exists, its lines replace
 * the defaults built in activity_create and are parsed again from scratch. If it is missing or
 * holds fewer than three records, _drugfile_problem writes the defaults out, and the defaults
 * already parsed stay in use.
 */
public static String  _readdrugs() throws Exception{
anywheresoftware.b4a.objects.collections.List _tmplist = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"CyleVo.drg")) { 
anywheresoftware.b4a.keywords.Common.Log("I think the file exists");
_tmplist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"CyleVo.drg");
anywheresoftware.b4a.keywords.Common.Log("file opened, loaded to tmplist, "+BA.NumberToString(_tmplist.getSize())+" records.");
if (_tmplist.getSize()<3) { 
_drugfile_problem();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);};
// The file's list replaces the default list, so later saves write back the file's own lines and
// slot numbers.
mostCurrent._simplelist = _tmplist;
// rebuild the preferences list from the file contents
mostCurrent._scvmedprefs.getPanel().Initialize(mostCurrent.activityBA,"");
// Counters are reset so the file's lines are numbered from slot 0 and drug 1 again.
// _loading_defaults is turned off because leaving it on would append each line to the very list
// being read, and the loop would never end.
_loading_defaults = anywheresoftware.b4a.keywords.Common.False;
_slotposition = (int) (-1);
_numberofdrugs = (int) (0);
_drugcatcombo = (int) (0);
for (int _y = 0; _y < mostCurrent._simplelist.getSize(); _y++) {
_loaddrugbox(BA.ObjectToString(mostCurrent._simplelist.Get(_y)));
 }
 }else {
_drugfile_problem();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Hides the nine step screens listed here and shows the one given. Views not listed here, such as
 * the about image and the help page, keep their visibility.
 */
public static String  _showpanel(anywheresoftware.b4a.objects.PanelWrapper _showme) throws Exception{
mostCurrent._pnlpatienttype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlgetweight.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlissues.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlmodifydrug.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlchangedrug.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scvmedprefs.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scvmedmodify.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scvscrollmeds.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlpisapips.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Brought to the front so it sits above sibling views, such as the scroll views that
// _activity_create added after loading the layout.
_showme.setVisible(anywheresoftware.b4a.keywords.Common.True);
_showme.BringToFront();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * These spinner handlers write the chosen text straight into _changingdrug; since that is the
 * _drugbox entry being edited, the change is in memory before Save is pressed.
 */
public static String  _spn_bolusperkg_itemclick(int _position,Object _value) throws Exception{
mostCurrent._changingdrug.PerKg = BA.ObjectToString(_value);
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _spn_dripcandrip_itemclick(int _position,Object _value) throws Exception{
mostCurrent._changingdrug.CanDrip = BA.ObjectToString(_value);
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _spn_dripperkg_itemclick(int _position,Object _value) throws Exception{
mostCurrent._changingdrug.DripPerKg = BA.ObjectToString(_value);
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _spn_pickbolusunits_itemclick(int _position,Object _value) throws Exception{
mostCurrent._changingdrug.Units = BA.ObjectToString(_value);
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Puts the band's BestWeight into the weight box and switches units to kilograms, since band
 * weights are kept in kg; position 3, Red, gives 8.
 */
public static String  _spnbroselow_itemclick(int _position,Object _value) throws Exception{
mostCurrent._edtweight.setText(mostCurrent._broselow[_position].BestWeight);
mostCurrent._spnlbs_or_kgs.setSelectedIndex((int) (0));
return "";
}
public static String  _spninmybox_itemclick(int _position,Object _value) throws Exception{
mostCurrent._changingdrug.InMyBox = BA.ObjectToString(_value);
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows help for the tapped warning box, matched on the condition name set by
 * _drug_versus_concerns, so the two lists of names must stay identical. The title is "Drug
 * Considerations - " followed by that name.
 */
public static String  _warn_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _warning = null;
String _warntitle = "";
_warning = new anywheresoftware.b4a.objects.LabelWrapper();
_warning.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_warntitle = "Drug Considerations - "+_warning.getText();
switch (BA.switchObjectToInt(_warning.getText(),"BRADYCARDIA","HYPERKALEMIA","HYPOTENSIVE","HYPERTENSIVE","ICP","PREGNANT","SEIZURE")) {
case 0: {
anywheresoftware.b4a.keywords.Common.Msgbox("Atropine is routinely suggested to counteract possible vagal stimulation, especially in pediatric patients. The use of atropine is controversial; Some have suggest skipping the Atropine but have it ready, just in case.  Follow your local protocols.",_warntitle,mostCurrent.activityBA);
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.Msgbox("Hyperkalemic conditions vulnerable to meds include: Muscular dystrophies, Guillian-Barre, Stroke, Parkinsons, Tetanus, Botulism, rhabdomyolysis, Burns 24-48 hours old, spinal injuries 72 hours to 9 months old, sepsis, trauma, kidney disease, UTI, urolithiasis, and patients on potassium-sparing diruetics.  Also beware of patients who receive dialysis and have not been dialysed within the past 24 hours.",_warntitle,mostCurrent.activityBA);
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.Msgbox("Grey = Neutral"+anywheresoftware.b4a.keywords.Common.CRLF+"Yellow = watch pressure closely"+anywheresoftware.b4a.keywords.Common.CRLF+"Magenta = BP likely to drop; CAUTION"+anywheresoftware.b4a.keywords.Common.CRLF+"Blue = Good choice for hypotensive patients"+anywheresoftware.b4a.keywords.Common.CRLF+"Green = Best choice for hypotensive"+anywheresoftware.b4a.keywords.Common.CRLF+"",_warntitle,mostCurrent.activityBA);
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.Msgbox("Most RSI drugs reduce blood pressure, so a high BP is typically not an issue. However, certain drugs can raise the BP and should be avoided."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Grey = BP neutral"+anywheresoftware.b4a.keywords.Common.CRLF+"Yellow = May raise BP, especially in certain populations or with certain conditions"+anywheresoftware.b4a.keywords.Common.CRLF+"Magenta = Infers a strong risk of high BP"+anywheresoftware.b4a.keywords.Common.CRLF+"Blue = May reduce BP"+anywheresoftware.b4a.keywords.Common.CRLF+"Green = Most likely reduce BP.",_warntitle,mostCurrent.activityBA);
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.Msgbox("Grey = Neutral/slight ICP interaction"+anywheresoftware.b4a.keywords.Common.CRLF+"Yellow = expect rise in ICP in some cases"+anywheresoftware.b4a.keywords.Common.CRLF+"Magenta = choose another drug if you can"+anywheresoftware.b4a.keywords.Common.CRLF+"Blue = Good choice for suspected ICP issues"+anywheresoftware.b4a.keywords.Common.CRLF+"Green = May reduce ICP or is cerebroprotective.",_warntitle,mostCurrent.activityBA);
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.Msgbox("Certain drugs cross the placental barrier and can be harmful or fatal to the fetus. If your only drug choice is contraindicated by pregnancy, reconsider alternate airways such as the King, LMA, or simple OPA or NPA and the use of a BVM to support airway.",_warntitle,mostCurrent.activityBA);
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.Msgbox("Certain drugs can tip a patient who is predisposed towards seizure; however, since one of the steps in RSI is the complete paralysis of the patient, seizing should not be a top priority.  Categorized as: "+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Grey = Neutral"+anywheresoftware.b4a.keywords.Common.CRLF+"Yellow/Magenta = Expect seizures"+anywheresoftware.b4a.keywords.Common.CRLF+"Blue = good choice, low risk"+anywheresoftware.b4a.keywords.Common.CRLF+"Green = may actually protect against seizures.",_warntitle,mostCurrent.activityBA);
 break; }
}
;
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Records indexed by drug number and category code; row 0 is unused, and category 0 is adult, 1
 * pediatric and 2 geriatric.
 */
public main._drug_information[][] _drugbox = null;
/**
 * The record open on the edit screen; it refers to the same object as its _drugbox entry.
 */
public main._drug_information _changingdrug = null;
/**
 * Weight bands at indices 1 to 9, matching spinner positions; index 0 gets no values in
 * _activity_create.
 */
public main._broselow[] _broselow = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobtnprefs_pips = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobtnprefs_pisa = null;
/**
 * Cleared by _drug_versus_concerns for a -10 code; _btnfwd_issues_click sets it true before
 * checking each drug.
 */
public static boolean _drugokaytouse = false;
/**
 * Number of warning labels built for the current drug, which is also the highest _warn index in
 * use.
 */
public static int _thisdrugissues = 0;
public anywheresoftware.b4a.objects.LabelWrapper[] _warn = null;
/**
 * Category code of the record line being parsed; it also goes into the Dosages button tag.
 */
public static int _agecat = 0;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label12 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_change_cancel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_change_save = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_bolusavg = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_bolushigh = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_boluslow = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_bolusmax = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_bolusmin = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_bolusqbolus = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_driphigh = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_driplow = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_bolus = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_drip = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_thiscat = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_thisdrug = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_thisusage = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinmybox = null;
/**
 * Row, category and file slot of the record open for editing, taken from the Dosages button tag.
 */
public static int _this_drug_number = 0;
public static int _this_drug_category = 0;
public static int _this_drug_index = 0;
/**
 * File lines in order; a line's index is the slot number used by InfoSlot and the button tags.
 */
public anywheresoftware.b4a.objects.collections.List _simplelist = null;
/**
 * Index of the line being parsed; it equals that line's position in _simplelist.
 */
public static int _slotposition = 0;
public static int _drugcatcombo = 0;
/**
 * True only while _activity_create parses the built-in defaults, so only those lines are appended
 * to _simplelist.
 */
public static boolean _loading_defaults = false;
/**
 * One weight band: its colour name, its kg range and the weight put into the weight box when the
 * band is chosen.
 */
public static class _broselow{
public boolean IsInitialized;
public String ColorName;
public int LowWeight;
public int HighWeight;
public int BestWeight;
public void Initialize() {
IsInitialized = true;
ColorName = "";
LowWeight = 0;
HighWeight = 0;
BestWeight = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One parsed drug record for one drug and category. Its fields follow the file columns read by
 * _loaddrugbox and written by _btn_change_save_click, and the yes/no fields hold text that the
 * code compares to "Yes".
 */
public static class _drug_information{
public boolean IsInitialized;
public String Drugname;
public String Usage;
public String PatientClass;
public String InMyBox;
public String Method;
public double PeakOnSet;
public double Duration;
/**
 * Condition codes from -10 to 2 read by _drug_versus_concerns: -10 contraindicates the drug, and
 * -2 to 2 pick the colour of its warning box.
 */
public int SZ;
public int ICP;
public int Brady;
public int HypoTx;
public int HyperTx;
public int HyperK;
public int Pregnancy;
/**
 * Bolus doses in Units, per kg when PerKg is "Yes"; a BolusMax of 0 means the dose is not capped.
 */
public double BolusLow;
public double BolusHigh;
public double BolusAvg;
public double BolusMin;
public double BolusMax;
public String Units;
public String PerKg;
/**
 * Shown on the results as "q" followed by this number and "min" when it is above 0.
 */
public int QBolus;
public String CanDrip;
public double DripLow;
public double DripHigh;
public String DripPerKg;
/**
 * Index of the record's source line in _simplelist, so a save replaces that exact line.
 */
public int InfoSlot;
public void Initialize() {
IsInitialized = true;
Drugname = "";
Usage = "";
PatientClass = "";
InMyBox = "";
Method = "";
PeakOnSet = 0;
Duration = 0;
SZ = 0;
ICP = 0;
Brady = 0;
HypoTx = 0;
HyperTx = 0;
HyperK = 0;
Pregnancy = 0;
BolusLow = 0;
BolusHigh = 0;
BolusAvg = 0;
BolusMin = 0;
BolusMax = 0;
Units = "";
PerKg = "";
QBolus = 0;
CanDrip = "";
DripLow = 0;
DripHigh = 0;
DripPerKg = "";
InfoSlot = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
