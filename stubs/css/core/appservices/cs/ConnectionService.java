// Stand-in for the configuration editor's connection to the device (the device is not here): the
// stand-in device answers on this machine.
package css.core.appservices.cs;

import java.net.InetAddress;

public class ConnectionService {
    public static String getIPAddress() {
        return InetAddress.getLoopbackAddress().getHostAddress();
    }
}
