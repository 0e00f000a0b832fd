package veltaza;

/**
 * A dictionary whose data lies on another machine: a translation server or
 * a database, reached by URL with a user and a password.
 */
public abstract class RemoteDictionary extends Dictionary {
    private String URL = "";
    private String user = "";
    private String password = "";

    public void setURL(String a_URL) {
        URL = a_URL;
    }

    public String getURL() {
        return URL;
    }

    public void setUser(String a_user) {
        user = a_user;
    }

    public String getUser() {
        return user;
    }

    public void setPassword(String a_password) {
        password = a_password;
    }

    public String getPassword() {
        return password;
    }
}
