/*
 * Envelope that Gson fills from each API reply: a numeric code, with 0 meaning success, a message
 * and a typed data payload. A reply that omits code leaves it at 0 and therefore counts as
 * success.
 */
package com.talneno.qingli.network;

public class ResponseData<T> {


    public static final int CODE_SUCCESS = 0;

    private int code;

    /**
     * 错误信息
     */
    private String message;

    /**
     * 返回数据
     */
    private T data;

    /**
     * 是否成功
     */
    public boolean isSuccess() {
        return this.code == CODE_SUCCESS;
    }

    /**
     * 返回数据
     */
    public T getData() {
        return this.data;
    }

    /**
     * 返回出错信息
     */
    public String getMsg() {
        return this.message;
    }
}
