package com.cylevo;

import static com.cylevo.Screens.drugFile;
import static com.cylevo.Screens.drugLines;
import static com.cylevo.Screens.messages;
import static com.cylevo.Screens.next;
import static com.cylevo.Screens.results;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The drug file on external storage. */
@RunWith(RobolectricTestRunner.class)
public class DrugFileTest {
    private static final String MISSING = "Missing File: Drug Information File Missing or Invalid!";

    @Test
    public void firstRunWritesTheDefaults() throws Exception {
        assertFalse(drugFile().exists());
        main m = Launch.start();
        List<String> shown = messages();
        // On a first run two boxes appear in order: the missing-file message, then the notice that
        // the defaults are being written.
        assertEquals(MISSING, shown.get(0));
        assertTrue(shown.get(1).startsWith("Reset Drug Information: The drug information file will now be created"));
        List<String> lines = drugLines();
        assertEquals(86, lines.size());
        assertEquals("Preferences]PIPS", lines.get(0));
        results(m, m._btnadult, "70");
        assertEquals("28mg IVP", next(m, "Induce", "Etomidate"));
    }

    @Test
    public void anExistingFileReplacesTheDefaults() throws Exception {
        Launch.start();
        List<String> lines = drugLines();
        lines.set(0, "Preferences]PISA");
        // indexOf needs the exact default line, including its trailing "]". If the defaults
        // change, it returns -1 and the set below throws.
        int etomidate = lines.indexOf("Etomidate]Induce]ADULT]Yes]IVP]0.5]10]-1]2]0]0]0]0]0]0.2]0.6]0.4]0]0]mg]Yes]0]No]0]0]No]");
        // Only the third dose number changes, from 0.4 to 0.3, so at 70 kg Etomidate should read
        // 0.3 x 70 = 21mg instead of 28mg.
        lines.set(etomidate, lines.get(etomidate).replace("]0.2]0.6]0.4]", "]0.2]0.6]0.3]"));
        Screens.writeDrugLines(lines);

        main m = Launch.start();
        // The count stays at the first launch's two, so reading the edited file shows no new box.
        assertEquals(2, messages().size());
        // The preferences list is rebuilt from the file, not added to the defaults' rows.
        assertEquals(51, m._scvmedprefs.getPanel().getObject().getChildCount());
        results(m, m._btnadult, "70");
        assertEquals("21mg IVP", next(m, "Induce", "Etomidate"));
        assertFalse(Screens.sheetTexts(m).contains("PreMedicate"));
    }

    @Test
    public void aShortFileOrNoStorageIsReported() throws Exception {
        // A file with only two lines is treated as invalid: the missing-file message is shown, and
        // the 86 default lines are written over it.
        Screens.writeDrugLines(Arrays.asList("Preferences]PIPS", "Atropine]PreMedicate]Section]"));
        main m = Launch.start();
        assertEquals(MISSING, messages().get(0));
        assertEquals(86, drugLines().size());
        // The defaults written out stay in use.
        results(m, m._btnadult, "70");
        assertEquals("28mg IVP", next(m, "Induce", "Etomidate"));

        // Unmounted storage shows no files.
        assertTrue(drugFile().delete());
        // With storage unmounted, start shows its message and finishes the activity instead of
        // writing defaults.
        m = Launch.launch(Environment.MEDIA_UNMOUNTED).get();
        assertTrue(messages().contains("Problem Finding Drug List: I can't see the external storage media!  Exiting..."));
        assertTrue(m.isFinishing());
    }
}
