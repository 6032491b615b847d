/*
 * Builds successful BaseResponse values with the shared success code and message from
 * MessageDictionary, passing an empty string as the third constructor argument.
 */
package pool.service.commonUtil;

import sinomall.global.common.response.BaseResponse;

/**
 * 成功返回
 */
public final class ResponseUtil {
    private ResponseUtil() {
    }

    /** success with code 0000, "操作成功" and the result */
    public static <T> BaseResponse<T> success(T result) {
        BaseResponse<T> response = new BaseResponse<>(true, MessageDictionary.RETURN_SUCCESS_MESSAGE, "", MessageDictionary.RETURN_SUCCESS_CODE);
        response.setResult(result);
        return response;
    }
}
