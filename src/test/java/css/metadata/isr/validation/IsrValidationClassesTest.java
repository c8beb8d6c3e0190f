/*
 * Each test exercises one ISR validation class, either through edits on the windows IsrTestCase
 * loads or by calling compute directly with a vector of alternating names and values. Direct calls
 * return an array, and the assertions read its second element.
 */
package css.metadata.isr.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import css.core.util.CSSUtilities;

import org.junit.Test;

/**
 * One test for each ISR validation class, as the editor calls it.
 */
public class IsrValidationClassesTest extends IsrTestCase {

    @Test
    public void aciEditIsTakenAsTypedWithAnInfoPopup() {
        String out = printed(() -> edit("brAciRequested", "9"));
        assertEquals("9", value("brAciRequested"));
        assertTrue(out, out.contains("Info:  To change the ACI Across All Sites, Change the ACI From Network Manager."));
    }

    @Test
    public void networkAccessCodeJoinsSystemIdAndAci() {
        // The expected result keeps the ID's upper two hex digits and puts the ACI in the last
        // one: 0x5A3 gives 5A0, then 5A7.
        Object[] answer = new CNetworkAccessCode().compute(pairs("brSystemID", "5A3", "brAciRequested", "7"),
                "isr_configuration");
        assertEquals("5A7", answer[1]);
    }

    @Test
    public void autocalculateLocksAndDerivesRxAndOffUnlocksIt() {
        edit("brAutocalculateFreq", "2");
        // With autocalculate at 2 the TX edit leaves RX alone; at 3, RX becomes 770.00625 + 30 =
        // 800.00625 and is locked.
        edit("brExciterTxFreq", "770.00625");
        assertEquals("autocalculate off leaves RX", "806.0125", value("brReceiverRxFreq"));
        edit("brAutocalculateFreq", "3");
        assertEquals("800.00625", value("brReceiverRxFreq"));
        assertTrue(disabled("brReceiverRxFreq"));
        edit("brAutocalculateFreq", "2");
        assertFalse(disabled("brReceiverRxFreq"));
    }

    @Test
    public void txChangeSetsRxByBand() {
        edit("brExciterTxFreq", "770.00625");
        assertEquals("700 band: 30 MHz above", "800.00625", value("brReceiverRxFreq"));
        // 860 MHz is in the 800 TX band, so RX is 860 - 45 = 815.
        edit("brExciterTxFreq", "860");
        assertEquals("800 band: 45 MHz below", "815", value("brReceiverRxFreq"));
        edit("brExciterTxFreq", "450");
        assertEquals("other bands: the same", "450", value("brReceiverRxFreq"));
    }

    @Test
    public void rxIntoUhfSwitchesTheRmcConfigList() {
        edit("brReceiverRxFreq", "450");
        // List 1 is the UHF/VHF list of RMC configs, and the value resets to 1.
        assertEquals(1, field("brRMCConfigSetting").get_enum_list_id());
        assertEquals("1", value("brRMCConfigSetting"));
    }

    @Test
    public void rmcConfig4SetsAndLocksItsFields() {
        edit("brRMCConfigSetting", "4");
        assertEquals("1", value("brSiteRMCConfigSetting"));
        assertEquals("1", value("brCabinetRMCConfigSetting"));
        // Config 4 fixes both RMC settings at 1, the gain at 10 and brXcvrElecAtten at 5.
        assertEquals("10", value("system_gain"));
        assertEquals("5", value("brXcvrElecAtten"));
        assertTrue(disabled("brSiteRMCConfigSetting") && disabled("site_rmc_attenuation")
                && disabled("cabinet_rmc_attenuation") && disabled("system_gain"));
    }

    @Test
    public void attenuationReachesItsBrFieldAndTheConfig3Gain() {
        edit("brRMCConfigSetting", "3");
        edit("site_rmc_attenuation", "40");
        // 40 is refused and the site side returns to Not Applicable with a br value of 32, so the
        // config 3 gain is 26 - 32 - 0 = -6.
        assertEquals("40 puts Not Applicable back: 26 - 32 - 0", "-6", value("system_gain"));
        // Switching site RMC to 2 and back restores the site RMC 1 figures, attenuations 1 and 10.
        edit("brSiteRMCConfigSetting", "2");
        edit("brSiteRMCConfigSetting", "1");
        assertEquals("26 - 1 - 10", "15", value("system_gain"));
        edit("cabinet_rmc_attenuation", "5");
        assertEquals("5", value("brCabinetRMCAttenuation"));
        assertEquals("26 - 1 - 5", "20", value("system_gain"));
        edit("site_rmc_attenuation", "3");
        assertEquals("3", value("brSiteRMCAttenuation"));
        assertEquals("26 - 3 - 5", "18", value("system_gain"));
    }

    @Test
    public void negativeSystemGainIsShiftedBy128() {
        // -3 becomes 131, that is 128 plus the magnitude 3.
        assertEquals("131", new IsrSystemGainValidation().compute(pairs("system_gain", "-3"), "isr_configuration")[1]);
    }

    @Test
    public void saveCopiesTimeRefAndAnInRangeWritePasses() {
        // The value is set without an edit; the save is expected to copy it into the hidden
        // field's saved value.
        CSSUtilities.setFieldCurrentValue(field("brTimeRefReq"), "9");
        assertTrue(writeValidator.validate(new Object[] { "save" }));
        assertEquals("9", field("hiddenBrTimeRefAct").get_saved_value());
        assertTrue(writeValidator.validate(new Object[] { "write" }));
    }

    @Test
    public void bandChecksAndSplinterFrequencies() {
        // Frequencies are in Hz, as frequencyToInt gives them; each pair marks one edge of a band,
        // with the value in range first. 806006250 is 806.00625 MHz, the lowest 800 RX frequency.
        assertTrue(IsrConstants.isFreqIn800RxRange(806006250) && !IsrConstants.isFreqIn800RxRange(806006249));
        assertTrue(IsrConstants.isFreqIn800TxRange(869993750) && !IsrConstants.isFreqIn800TxRange(869993751));
        assertTrue(IsrConstants.isFreqIn700TxRange(762006250) && !IsrConstants.isFreqIn700TxRange(776000000));
        assertTrue(IsrConstants.isFreqIn700RxRange(805993750) && !IsrConstants.isFreqIn700RxRange(806006250));
        assertTrue(IsrConstants.isFreqInUHFRxR1Range(434999999) && !IsrConstants.isFreqInUHFRxR1Range(435000000));
        // R1 ends just below 435000000, where R2 starts.
        assertTrue(IsrConstants.isFreqInUHFRxR2Range(435000000) && !IsrConstants.isFreqInUHFRxR2Range(524000001));
        assertTrue(IsrConstants.isFreqInUHFRxRange(380000000) && !IsrConstants.isFreqInUHFRxRange(379999999));
        assertTrue(IsrConstants.isFreqInUHFTxRange(524000000) && !IsrConstants.isFreqInUHFTxRange(524000001));
        assertTrue(IsrConstants.isFreqInVHFRxRange(132000000) && !IsrConstants.isFreqInVHFRxRange(131999999));
        assertTrue(IsrConstants.isFreqInVHFTxRange(174000000) && !IsrConstants.isFreqInVHFTxRange(174000001));
        // One Hz above the splinter frequency no longer matches.
        assertTrue(IsrConstants.isSplinterFreq(173435700));
        assertFalse(IsrConstants.isSplinterFreq(173435701));
    }
}
