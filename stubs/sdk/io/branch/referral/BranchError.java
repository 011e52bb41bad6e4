// Stand-in for Branch's error: a code and a message.
package io.branch.referral;

public class BranchError {
    private final int errorCode;
    private final String message;

    public BranchError(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
