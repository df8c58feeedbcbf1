/*
 * Minimal privacy-policy response exposing the code, message and policy text through public
 * fields, with named status values.
 */
package tai.geometry.fiction.entity;

public class PolicyModel {

    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;

    public int code;
    public String msg;
    public Obj obj;



    public static class Obj {
        public String privContent;
    }
}
