/*
 * Checks the MHz-to-Hz conversion and the domain-name rule on the brDomainName field of
 * isr_network_services, which IsrTestCase reopens before each test; the error popup's text is
 * caught from standard output.
 */
package css.metadata.common.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import css.metadata.isr.validation.IsrTestCase;

import org.junit.Test;

public class CommonValidationTest extends IsrTestCase {

    @Test
    public void frequencyInMHzToHz() {
        // 851.00625 moved six places right is 851006250 Hz.
        assertEquals(851006250, ValidationUtilities.frequencyToInt("851.00625"));
        assertEquals(0, ValidationUtilities.frequencyToInt("0"));
        try {
            // A unit suffix makes the text no decimal number, so the call must throw before the
            // AssertionError is reached.
            ValidationUtilities.frequencyToInt("851 MHz");
            throw new AssertionError("no NumberFormatException");
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void domainNameIsEmptyOrValid() {
        assertTrue(DnsComputation.checkDomainName("isr_network_services"));
        // No open window of that name means no field, which counts as valid.
        assertTrue("window not open", DnsComputation.checkDomainName("no_window"));
        edit("brDomainName", "");
        assertTrue(DnsComputation.checkDomainName("isr_network_services"));
        edit("brDomainName", "-site.example.net");
        String out = printed(() -> assertFalse(DnsComputation.checkDomainName("isr_network_services")));
        assertTrue(out, out.contains("Error: Domain name -site.example.net"));
    }

    @Test
    public void domainNameLengths() {
        // A label may hold 63 characters; three labels of 63 plus their dots make 192, so 61 more
        // reach exactly the 253 limit and 62 pass it.
        String label63 = "a".repeat(63);
        edit("brDomainName", label63 + ".net");
        assertTrue(DnsComputation.checkDomainName("isr_network_services"));
        edit("brDomainName", label63 + "a.net");
        assertFalse("a label over 63", DnsComputation.checkDomainName("isr_network_services"));
        edit("brDomainName", (label63 + ".").repeat(3) + "a".repeat(61));
        assertTrue(DnsComputation.checkDomainName("isr_network_services"));
        edit("brDomainName", (label63 + ".").repeat(3) + "a".repeat(62));
        assertFalse("over 253", DnsComputation.checkDomainName("isr_network_services"));
    }
}
