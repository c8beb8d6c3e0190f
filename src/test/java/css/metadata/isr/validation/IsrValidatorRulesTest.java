/*
 * Checks that a write refuses each out-of-range value with an error popup while saves skip those
 * checks, plus the fallback answers of CNetworkAccessCode and IsrSystemGainValidation. Each write
 * check is triggered after a limit field is changed without an edit, and the test expects the
 * write to put that limit back.
 */
package css.metadata.isr.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import css.core.util.CSSUtilities;

import org.junit.Test;

/**
 * The write validator's checks, and the error paths of the other classes.
 */
public class IsrValidatorRulesTest extends IsrTestCase {

    /**
     * Asserts that the write is refused and returns the popup text it printed.
     */
    private String failedWrite() {
        return printed(() -> assertFalse(writeValidator.validate(new Object[] { "write" })));
    }

    @Test
    public void saveAndSaveAsSkipTheDevice() {
        edit("brPwrAmpTxPwrOutReq", "150");
        // A new String object, so the test needs the operation matched by content, not by
        // identity; the 150 power left by the edit does not stop a save.
        assertTrue(writeValidator.validate(new Object[] { new String("save") }));
        assertTrue(writeValidator.validate(new Object[] { new String("save as") }));
    }

    @Test
    public void writeRefusesEachLimitAndSetsItBack() {
        CSSUtilities.setFieldCurrentValue(field("brPwrAmpTxPwrOutMin"), "20");
        edit("brPwrAmpTxPwrOutReq", "150");
        assertTrue(failedWrite().contains("Error: Tx Power Out value"));
        assertEquals("10", value("brPwrAmpTxPwrOutMin"));

        edit("brPwrAmpTxPwrOutReq", "50");
        edit("brPwrAmpTxPwrLvlBattBck", "5");
        CSSUtilities.setFieldCurrentValue(field("brPwrAmpTxPwrOutMax"), "20");
        assertTrue(failedWrite().contains("Error: Tx Power Level Battery Backup value"));
        assertEquals("100", value("brPwrAmpTxPwrOutMax"));

        edit("brPwrAmpTxPwrLvlBattBck", "25");
        // Autocalculate off keeps RX from following TX, so the failure comes from TX at 880 MHz,
        // above the 869 limit.
        edit("brAutocalculateFreq", "2");
        edit("brExciterTxFreq", "880");
        CSSUtilities.setFieldCurrentValue(field("brExciterTxMinFreq"), "1");
        assertTrue(failedWrite().contains("Error: Tx Frequency value"));
        assertEquals("762", value("brExciterTxMinFreq"));
        assertEquals("869", value("brExciterTxMaxFreq"));

        edit("brExciterTxFreq", "851.0125");
        // 830 MHz lies above the RX maximum of 824 that the write puts back.
        edit("brReceiverRxFreq", "830");
        CSSUtilities.setFieldCurrentValue(field("brReceiverRxMaxFreq"), "1");
        assertTrue(failedWrite().contains("Error: Rx Frequency value"));
        assertEquals("792", value("brReceiverRxMinFreq"));
        assertEquals("824", value("brReceiverRxMaxFreq"));

        edit("brReceiverRxFreq", "806.0125");
        edit("brDomainName", "site-.example.net");
        assertTrue(failedWrite().contains("Error: Domain name site-.example.net"));

        edit("brDomainName", "");
        // Text that is no number reaches the generic exception popup instead of a range message.
        edit("brPwrAmpTxPwrOutReq", "lots");
        assertTrue(failedWrite().contains("Error: Exception error found!"));
    }

    @Test
    public void networkAccessCodeWithASystemIdThatIsNoHex() {
        Object[] answer = new CNetworkAccessCode().compute(pairs("brSystemID", "ZZ", "brAciRequested", "7"),
                "isr_configuration");
        assertEquals("the ID stays -1: 0xff0 | 7", "FF7", answer[1]);
    }

    @Test
    public void systemGainPassesNonNegativeAndFallsBackToBrRmcGain() {
        IsrSystemGainValidation validation = new IsrSystemGainValidation();
        assertEquals("5", validation.compute(pairs("system_gain", "5"), "isr_configuration")[1]);
        CSSUtilities.setFieldCurrentValue(field("brRMCGain"), "7");
        // A gain that is no number gives brRMCGain's value instead.
        assertEquals("7", validation.compute(pairs("system_gain", "x"), "isr_configuration")[1]);
    }
}
