package com.cylevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.android.internal.view.menu.MenuItemImpl;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the tests do and read on main's screens, as a person would. */
final class Screens {
    private Screens() {
    }

    static File drugFile() {
        return new File(Environment.getExternalStorageDirectory(), "CyleVo.drg");
    }

    static List<String> drugLines() throws IOException {
        return Files.readAllLines(drugFile().toPath());
    }

    static void writeDrugLines(List<String> lines) throws IOException {
        Files.write(drugFile().toPath(), lines);
    }

    /** Each message box shown so far as "title: message". */
    static List<String> messages() {
        List<String> shown = new ArrayList<String>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            ShadowAlertDialog box = shadowOf((AlertDialog) d);
            shown.add(box.getTitle() + ": " + box.getMessage());
        }
        return shown;
    }

    static String lastMessage() {
        List<String> shown = messages();
        return shown.get(shown.size() - 1);
    }

    /** Shown and not clipped away: some of it is on the screen. */
    static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    static boolean onScreen(ViewWrapper<?> view) {
        return onScreen(view.getObject());
    }

    static void tap(View view) {
        view.performClick();
        Launch.idle();
    }

    static void tap(ViewWrapper<?> view) {
        tap(view.getObject());
    }

    /** Picks the options menu item with that title. */
    static void menu(main m, String title) {
        Menu menu = shadowOf(m).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).getTitle().toString().equals(title))
                ((MenuItemImpl) menu.getItem(i)).invoke();
        Launch.idle();
    }

    /** Presses a key; true when the activity consumed it. */
    static boolean key(main m, int keyCode) {
        boolean consumed = m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        Launch.idle();
        return consumed;
    }

    /** Picks the patient, enters the weight in kg, ticks the concerns and opens the results. */
    static void results(main m, ButtonWrapper patient, String kg, CompoundButtonWrapper.CheckBoxWrapper... concerns) {
        tap(patient);
        m._edtweight.setText(kg);
        tap(m._btnfwd_weight);
        for (CompoundButtonWrapper.CheckBoxWrapper concern : concerns)
            concern.setChecked(true);
        tap(m._btnfwd_issues);
    }

    /** The views of the results sheet, top to bottom. */
    static List<View> sheet(main m) {
        ViewGroup panel = m._scvscrollmeds.getPanel().getObject();
        List<View> views = new ArrayList<View>();
        for (int i = 0; i < panel.getChildCount(); i++)
            views.add(panel.getChildAt(i));
        return views;
    }

    static List<String> sheetTexts(main m) {
        List<String> texts = new ArrayList<String>();
        for (View v : sheet(m))
            texts.add(((TextView) v).getText().toString());
        return texts;
    }

    /** The step headings on the results sheet, top to bottom. */
    static List<String> headings(main m) {
        List<String> texts = sheetTexts(m);
        texts.retainAll(Arrays.asList("Equipment", "PreMedicate", "Induce", "Paralyze", "Pass The Tube",
                "Confirm Tube", "Secure Tube", "Sedate"));
        return texts;
    }

    /** The sheet's view with the last text of path, found after each earlier text in turn. */
    static View find(main m, String... path) {
        List<String> texts = sheetTexts(m);
        int at = -1;
        for (String text : path) {
            int i = texts.subList(at + 1, texts.size()).indexOf(text);
            if (i < 0)
                throw new AssertionError(text + " not found in " + texts);
            at += i + 1;
        }
        return sheet(m).get(at);
    }

    /** The text that follows path on the results sheet. */
    static String next(main m, String... path) {
        List<View> views = sheet(m);
        return ((TextView) views.get(views.indexOf(find(m, path)) + 1)).getText().toString();
    }

    static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
