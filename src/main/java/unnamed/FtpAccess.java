package unnamed;

import java.net.InetSocketAddress;

/**
 * What a file transfer needs to log on to the terminal's FTP server and fetch a file: the user
 * and password, the host name, the path of the file and the server's address.
 */
public interface FtpAccess
{
    String getUser();

    String getPassword();

    String getHost();

    String getPath();

    InetSocketAddress getAddress();
}
