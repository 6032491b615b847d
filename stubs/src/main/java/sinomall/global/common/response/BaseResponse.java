/*
 * Response wrapper holding success and a message, plus either a typed result or a detail and code.
 */
package sinomall.global.common.response;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in for the company library's response wrapper: a small replacement holding only the
 * members this service calls.
 */
@Data
@NoArgsConstructor
public class BaseResponse<T> implements Serializable {
    private boolean success;
    private String resultMessage;
    private String resultDetail;
    private String resultCode;
    private T result;

    public BaseResponse(boolean success, String resultMessage) {
        this.success = success;
        this.resultMessage = resultMessage;
    }

    public BaseResponse(boolean success, String resultMessage, T result) {
        this(success, resultMessage);
        this.result = result;
    }

    public BaseResponse(boolean success, String resultMessage, String resultDetail, String resultCode) {
        this(success, resultMessage);
        this.resultDetail = resultDetail;
        this.resultCode = resultCode;
    }
}
