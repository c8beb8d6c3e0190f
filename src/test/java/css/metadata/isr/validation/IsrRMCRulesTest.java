/*
 * Drives the RMC fields of isr_configuration through user edits and refires, then reads back the
 * derived values and field states; the assertion messages spell out the expected gain sums. The RX
 * trigger and the RMC config act on each other, so many steps rely on the values left by the steps
 * before them.
 */
package css.metadata.isr.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import css.core.util.CSSUtilities;

import org.junit.Test;

/**
 * The rules of the RMC configuration, the RX frequency trigger and the RMC attenuations.
 */
public class IsrRMCRulesTest extends IsrTestCase {

    @Test
    public void rmcConfigs1And5() {
        // Editing to 4 first makes the later 1 a change of value.
        edit("brRMCConfigSetting", "4");
        edit("brRMCConfigSetting", "1");
        assertEquals("2", value("brSiteRMCConfigSetting"));
        assertEquals("2", value("brCabinetRMCConfigSetting"));
        assertEquals("0", value("system_gain"));
        assertEquals("2", value("brXcvrElecAtten"));
        assertTrue(disabled("brSiteRMCConfigSetting") && disabled("cabinet_rmc_attenuation"));
        assertFalse(disabled("system_gain"));

        edit("brRMCConfigSetting", "5");
        assertFalse("site RMC editable", disabled("brSiteRMCConfigSetting"));
        // Under config 5 the gain's lock follows the site RMC setting: 2 locks it, 1 frees it.
        assertTrue("gain locked under site RMC 2", disabled("system_gain"));
        edit("brSiteRMCConfigSetting", "1");
        assertFalse("gain editable under site RMC 1", disabled("system_gain"));
    }

    @Test
    public void rmcConfig3GainsByBandAndSiteRmc() {
        edit("brRMCConfigSetting", "3");
        assertEquals("800 MHz, site RMC 2: 12 - 0", "12", value("system_gain"));
        assertEquals("7", value("brXcvrElecAtten"));
        assertTrue(disabled("system_gain") && disabled("brCabinetRMCConfigSetting"));
        // Refiring runs config 3 again with no edit, and the test expects the site RMC 1 figure
        // this time.
        CSSUtilities.refireDependencies("isr_configuration", "brRMCConfigSetting");
        assertEquals("800 MHz, site RMC 1: 26 - 1 - 10", "15", value("system_gain"));
        assertFalse(disabled("site_rmc_attenuation"));

        // 450 MHz lies in UHF R2 (435 to 524 MHz by the band checks), and the refire applies the
        // R2 figures to config 3.
        edit("brReceiverRxFreq", "450");
        CSSUtilities.refireDependencies("isr_configuration", "brRMCConfigSetting");
        assertEquals("UHF R2, site RMC 1: 29 - 4 - 15", "10", value("system_gain"));
        edit("brSiteRMCConfigSetting", "2");
        assertEquals("UHF R2, site RMC 2: 13 - 1", "12", value("system_gain"));
        assertEquals("Not Applicable", value("site_rmc_attenuation"));
        assertEquals("32", value("brSiteRMCAttenuation"));

        // No refire here: the expectations rely on the RX change alone to rerun config 3 for the
        // VHF band.
        edit("brReceiverRxFreq", "150");
        assertEquals("VHF", "-1", value("system_gain"));
        assertEquals("3", value("brCabinetRMCConfigSetting"));
        assertEquals("2", value("brXcvrElecAtten"));
        edit("brReceiverRxFreq", "450");
        // 400 MHz is UHF R1, below 435 MHz.
        edit("brReceiverRxFreq", "400");
        assertEquals("UHF R1", "-3", value("system_gain"));
    }

    @Test
    public void rmcConfigChangesNothingWhilePopulating() {
        // With the populating flag set, config 4 leaves site RMC and gain at 2 and 0 instead of 1
        // and 10.
        CSSUtilities.getWindow("isr_configuration").set_populating_window(1);
        edit("brRMCConfigSetting", "4");
        assertEquals("2", value("brSiteRMCConfigSetting"));
        assertEquals("0", value("system_gain"));
    }

    @Test
    public void rxTriggerSwitchesListsAndRerunsTheRmcConfig() {
        edit("brRMCConfigSetting", "4");
        edit("brReceiverRxFreq", "450");
        // Config 4 is not in the UHF/VHF list, so the trigger falls back to 1, whose gain is 0.
        assertEquals("4 is no UHF/VHF config", "1", value("brRMCConfigSetting"));
        assertEquals("0", value("system_gain"));
        edit("brReceiverRxFreq", "806.0125");
        assertEquals(0, field("brRMCConfigSetting").get_enum_list_id());

        edit("brRMCConfigSetting", "5");
        edit("brReceiverRxFreq", "150");
        assertEquals("5", value("brRMCConfigSetting"));
        assertEquals(1, field("brRMCConfigSetting").get_enum_list_id());

        edit("brRMCConfigSetting", "1");
        // The gain is set without an edit, so a 0 seen later can only come from config 1 being run
        // again.
        CSSUtilities.setFieldCurrentValue(field("system_gain"), "6");
        edit("brReceiverRxFreq", "400");
        assertEquals("within non-R2: no re-run", "6", value("system_gain"));
        edit("brReceiverRxFreq", "450");
        assertEquals("into R2: config 1 again", "0", value("system_gain"));
        CSSUtilities.setFieldCurrentValue(field("system_gain"), "6");
        edit("brReceiverRxFreq", "400");
        assertEquals("out of R2: config 1 again", "0", value("system_gain"));

        // Config 3, unlike config 1, is expected to rerun on the moves into VHF and into UHF R1 as
        // well.
        edit("brRMCConfigSetting", "3");
        edit("brReceiverRxFreq", "150");
        assertEquals("config 3 into VHF", "-1", value("system_gain"));
        edit("brReceiverRxFreq", "400");
        assertEquals("config 3 into UHF R1", "-3", value("system_gain"));
    }

    @Test
    public void attenuationWithoutSiteRmcAndPutBack() {
        // A value that is no number ends as Not Applicable, which the test ties to the br value
        // 32.
        edit("site_rmc_attenuation", "abc");
        assertEquals("32 puts Not Applicable back", "Not Applicable", value("site_rmc_attenuation"));

        edit("brRMCConfigSetting", "3");
        edit("brSiteRMCConfigSetting", "2");
        edit("cabinet_rmc_attenuation", "31");
        assertEquals("31", value("brCabinetRMCAttenuation"));
        assertEquals("12 - 31", "-19", value("system_gain"));
        // 32 is refused on the cabinet side: both fields keep 31 rather than showing Not
        // Applicable.
        edit("cabinet_rmc_attenuation", "32");
        assertEquals("31", value("cabinet_rmc_attenuation"));
        assertEquals("31", value("brCabinetRMCAttenuation"));
    }
}
