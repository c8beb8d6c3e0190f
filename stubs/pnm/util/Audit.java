// Stand-in for the configuration editor's audit trail (the editor is not here), over
// java.util.logging: code 1001 is a warning, every other code a fine-level record.
package pnm.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Audit {
    private static final Logger LOG = Logger.getLogger(Audit.class.getName());

    public static void audit(int code, String file, String text) {
        LOG.log(code == 1001 ? Level.WARNING : Level.FINE, code + " " + file + ": " + text);
    }
}
