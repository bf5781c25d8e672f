/*
 * Wraps a policy info response: a code, a message and a PolicyInfoObjModel payload.
 */
package calsavia.com.kfjievfvn.entity;

public final class PolicyInfoModel {
    private int code;
    private String msg = "";
    /**
     * Starts as an empty PolicyInfoObjModel, so getObj returns a non-null object unless
     * setObj(null) was called.
     */
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(PolicyInfoObjModel obj) {
        this.obj = obj;
    }

    /**
     * Prints obj through PolicyInfoObjModel.toString, which shows only pageUrl. A new instance
     * prints PolicyInfoModel(code=0, msg='', obj=PolicyInfoObjModel(pageUrl='')).
     */
    public String toString() {
        return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ')';
    }
}
