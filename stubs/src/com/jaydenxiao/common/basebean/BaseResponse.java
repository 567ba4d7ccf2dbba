// Replacement for AndroidFire's common module (not published): the server's usual answer {code, msg, data}.
package com.jaydenxiao.common.basebean;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    public String code;
    public String msg;
    public T data;

    public boolean success() {
        return "200".equals(code);
    }

    @Override
    public String toString() {
        return "BaseResponse{code='" + code + "', msg='" + msg + "', data=" + data + "}";
    }
}
