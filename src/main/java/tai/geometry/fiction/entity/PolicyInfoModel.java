/*
 * Holds a privacy-policy response: a status code, a message and a nested PolicyInfoObjModel with
 * the details.
 */
package tai.geometry.fiction.entity;

/**
 * APP隐私政策
 */
public final class PolicyInfoModel {
    /**
     * msg and obj start non-null, so a new instance yields "" and an empty obj; the setters accept
     * null.
     */
    private int code;
    private String msg = "";
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();


    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        // obj is printed through its own toString, which shows only pageUrl.
        return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ")";
    }
}
