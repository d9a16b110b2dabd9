/*
 * Checks what main shows and computes as a person picks a patient, enters a weight, ticks concerns
 * and reads the results sheet. Every test starts a fresh activity through Launch.start, then
 * drives it with Screens helpers: tap clicks and lets the main looper run, and results walks the
 * whole patient-weight-concerns path. find and next read the results sheet as one top-to-bottom
 * list of TextView texts, so each expected value depends on its position after the texts named
 * before it. Doses are checked as the exact strings main builds.
 */
package com.cylevo;

import static com.cylevo.Screens.color;
import static com.cylevo.Screens.find;
import static com.cylevo.Screens.lastMessage;
import static com.cylevo.Screens.next;
import static com.cylevo.Screens.onScreen;
import static com.cylevo.Screens.results;
import static com.cylevo.Screens.sheetTexts;
import static com.cylevo.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Patient, weight, considerations, results and their detail taps. */
@RunWith(RobolectricTestRunner.class)
public class DosingTest {
    @Test
    public void patientButtonsOpenTheWeightPanel() {
        main m = Launch.start();
        tap(m._btnpediatric);
        assertTrue(onScreen(m._pnlgetweight));
        assertFalse(m._pnlpatienttype.getVisible());
        assertTrue(onScreen(m._spnbroselow));
        assertTrue(onScreen(m._lblbroselow));
        tap(m._btngeriatric);
        // Tapping another patient button works while the weight panel is already up: Geriatric
        // hides the Broselow spinner and label that Pediatric showed.
        assertFalse(m._spnbroselow.getVisible());
        assertFalse(m._lblbroselow.getVisible());
    }

    @Test
    public void aGoodWeightOpensTheConsiderations() {
        main m = Launch.start();
        tap(m._btnadult);
        m._edtweight.setText("70");
        tap(m._btnfwd_weight);
        assertTrue(onScreen(m._pnlissues));
        assertFalse(m._pnlgetweight.getVisible());
    }

    @Test
    public void weightRules() {
        main m = Launch.start();
        tap(m._btnadult);
        // An empty box and text that is not a number give the same message, and the weight panel
        // stays up.
        for (String bad : new String[] {"", "abc"}) {
            m._edtweight.setText(bad);
            tap(m._btnfwd_weight);
            assertEquals("Whoops!: Weight is needed.", lastMessage());
            assertTrue(m._pnlgetweight.getVisible());
        }
        // 0.4 itself is refused, as the ">" in the message says, and the box is emptied for a new
        // entry.
        m._edtweight.setText("0.4");
        tap(m._btnfwd_weight);
        assertEquals("Whoops!: Valid weight > 0.4 kg or lbs", lastMessage());
        assertEquals("", m._edtweight.getText());

        // Unit index 1 is the non-default unit. 150 in it comes back as 68 with the spinner reset
        // to index 0, which matches 150 lb in kg (about 68.04), rounded.
        m._spnlbs_or_kgs.getObject().setSelection(1);
        m._edtweight.setText("150");
        tap(m._btnfwd_weight);
        assertEquals("68", m._edtweight.getText());
        assertEquals(0, m._spnlbs_or_kgs.getSelectedIndex());

        // Tapping the weight box clears whatever it held.
        tap(m._edtweight);
        assertEquals("", m._edtweight.getText());
        tap(m._btnpediatric);
        m._spnlbs_or_kgs.getObject().setSelection(1);
        Launch.idle();
        // Picking Broselow item 5 fills in 13 and puts the unit spinner back to index 0, even
        // though it was just set to 1. Launch.idle lets each selection event run before the next
        // step.
        m._spnbroselow.getObject().setSelection(5);
        Launch.idle();
        assertEquals("13", m._edtweight.getText());
        assertEquals(0, m._spnlbs_or_kgs.getSelectedIndex());
    }

    @Test
    public void resultsListEachStepWithItsDrugs() {
        main m = Launch.start();
        // All four checkboxes are ticked, so each drug gets one concern box per ticked concern, in
        // the order the sheet lists them.
        results(m, m._btnadult, "70", m._chkicp, m._chkseizures, m._chkhypotx, m._chkpregnancy);
        assertTrue(onScreen(find(m, "Equipment")));
        assertEquals(Arrays.asList("Equipment", "PreMedicate", "Induce", "Paralyze", "Pass The Tube",
                "Confirm Tube", "Secure Tube", "Sedate"), Screens.headings(m));
        // At 70 kg, 0.4 mg/kg gives 28mg. The next line gives the low and high doses as 0.2 x 70 =
        // 14 and 0.6 x 70 = 42.
        assertEquals("28mg IVP", next(m, "Induce", "Etomidate"));
        assertEquals("Low Dose: 14mg, High Dose: 42mg", next(m, "Induce", "Etomidate", "28mg IVP"));
        assertEquals("100mcg IVP\n q5 min", next(m, "Sedate", "Fentanyl"));
        // The Propofol infusion line follows its low dose of 17.5mg (0.25 x 70). At 70 kg its 35
        // to 350 mg/hr is 0.5 to 5 per kg.
        assertEquals("Infuse from 35 mg/hr to 350 mg/hr", next(m, "Sedate", "Propofol", "Low Dose: 17.5mg"));
        // One box per concern, coloured by the drug's code for it.
        assertEquals(Color.GREEN, color(find(m, "Induce", "Etomidate", "ICP")));
        assertEquals(Color.YELLOW, color(find(m, "Induce", "Etomidate", "SEIZURE")));
        assertEquals(Color.GRAY, color(find(m, "Induce", "Etomidate", "PREGNANT")));
        assertEquals(Color.BLUE, color(find(m, "Induce", "Midazolam", "ICP")));
        assertEquals(Color.MAGENTA, color(find(m, "Induce", "Midazolam", "HYPOTENSIVE")));
        assertEquals(Color.RED, color(find(m, "Induce", "Ketamine", "PREGNANT")));
        // For Ketamine, CONTRAINDICATED takes the place of the dose line, and the drug's own
        // heading is coloured red as well as its PREGNANT box.
        assertEquals("CONTRAINDICATED", next(m, "Induce", "Ketamine"));
        assertEquals(Color.RED, color(find(m, "Induce", "Ketamine")));
        // No dose lines: its concern boxes follow at once.
        assertEquals("HYPOTENSIVE", next(m, "Induce", "Ketamine", "CONTRAINDICATED"));

        // Tapping forward again rebuilds the sheet rather than appending to it, so the number of
        // views stays the same.
        int shown = sheetTexts(m).size();
        tap(m._btnfwd_issues);
        assertEquals(shown, sheetTexts(m).size());
    }

    @Test
    public void tappingADrugShowsItsDosingAndNote() {
        main m = Launch.start();
        results(m, m._btnadult, "70");
        tap(find(m, "Induce", "Etomidate"));
        // The message starts with the drug name, then its typical per-kg range, then the note.
        // Only the start is compared.
        assertTrue(lastMessage().startsWith("Etomidate: Typical Dosing: 0.2-0.6mg/kg\n\nCaution: Seizures noted"));
    }

    @Test
    public void tappingAConcernShowsItsText() {
        main m = Launch.start();
        results(m, m._btnadult, "70", m._chkpregnancy);
        tap(find(m, "Induce", "Etomidate", "PREGNANT"));
        assertTrue(lastMessage().startsWith("Drug Considerations - PREGNANT: Certain drugs cross the placental barrier"));
    }

    @Test
    public void tappingAStepShowsItsText() {
        main m = Launch.start();
        // Geriatric and Pediatric on the same activity give different Equipment text. The blade
        // named depends on the patient type, and results can be run again without restarting.
        results(m, m._btngeriatric, "70");
        tap(find(m, "Equipment"));
        assertTrue(lastMessage().startsWith("Equipment: Mnemonic: SOAP-Me"));
        assertTrue(lastMessage().contains("Mac blade"));
        results(m, m._btnpediatric, "13");
        tap(find(m, "Equipment"));
        assertTrue(lastMessage().contains("Miller #2"));
        assertFalse(lastMessage().contains("Mac blade"));
    }

    @Test
    public void doseRules() {
        main m = Launch.start();
        // Atropine 0.02 mg/kg: at 5 kg the average is raised to the 0.15 minimum, low stays.
        results(m, m._btnadult, "5");
        assertEquals("0.15mg IVP", next(m, "PreMedicate", "Atropine"));
        assertEquals("Low Dose: 0.1mg", next(m, "PreMedicate", "Atropine", "0.15mg IVP"));
        // At 70 kg average and high are capped at 0.5, and low is not below the average.
        results(m, m._btnadult, "70");
        assertEquals("0.5mg IVP", next(m, "PreMedicate", "Atropine"));
        // The view after the dose is empty, so no low or high line is shown when both are clamped.
        assertEquals("", next(m, "PreMedicate", "Atropine", "0.5mg IVP"));
        // Fentanyl Sedate adult is a fixed dose with a fixed infusion; the pediatric one is per kg.
        results(m, m._btnadult, "20");
        assertEquals("100mcg IVP\n q5 min", next(m, "Sedate", "Fentanyl"));
        // At 20 kg the adult bolus and infusion do not scale with weight: 25mcg is the low dose,
        // and 100 to 500 mcg/hr is the range.
        assertEquals("Infuse from 100 mcg/hr to 500 mcg/hr", next(m, "Sedate", "Fentanyl", "Low Dose: 25mcg"));
        results(m, m._btnpediatric, "20");
        // The pediatric bolus at 20 kg is 30mcg (1.5 mcg/kg), the range is 20 to 40mcg (1 to 2 per
        // kg), and the infusion is 40 to 100 mcg/hr (2 to 5 per kg).
        assertEquals("30mcg IVP\n q5 min", next(m, "Sedate", "Fentanyl"));
        assertEquals("Infuse from 40 mcg/hr to 100 mcg/hr", next(m, "Sedate", "Fentanyl", "Low Dose: 20mcg, High Dose: 40mcg"));
        // Midazolam Sedate PEDS at 0.5 kg: 0.05 and 0.1 mg/hr both round to 0.1, one rate.
        results(m, m._btnpediatric, "0.5");
        assertTrue(sheetTexts(m).contains("Infuse at 0.1 mg/hr"));
    }
}
