/*
 * Response shape for a policy request, with public fields and status constants. Because code has
 * no initializer, an unset code is 0 and equals ERRORCODE.
 */
package calsavia.com.kfjievfvn.entity;

public class PolicyModel {
    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public int code;
    public String msg;
    public Obj obj;

    /**
     * Nested payload carrying only privContent, which is null until assigned, as is obj itself.
     */
    public static class Obj {
        public String privContent;
    }
}
