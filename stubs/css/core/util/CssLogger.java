// Stand-in for the configuration editor's logger (the editor is not here), over java.util.logging.
package css.core.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class CssLogger {
    private final Logger m_logger;

    private CssLogger(Class cls) {
        m_logger = Logger.getLogger(cls.getName());
    }

    public static CssLogger getCssLogger(Class cls) {
        return new CssLogger(cls);
    }

    public void enter(String method, Object[] args) {
        m_logger.entering(m_logger.getName(), method, args);
    }

    public void exit(String method) {
        m_logger.exiting(m_logger.getName(), method);
    }

    public void exit(String method, Object result) {
        m_logger.exiting(m_logger.getName(), method, result);
    }

    public void trace(String message) {
        m_logger.finest(message);
    }

    public void warn(String message) {
        m_logger.warning(message);
    }

    public void error(String message, Throwable cause) {
        m_logger.log(Level.SEVERE, message, cause);
    }
}
