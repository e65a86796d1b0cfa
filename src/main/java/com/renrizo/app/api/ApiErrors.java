/*
 * Turns a failed Retrofit call into an app-specific ApiException and builds user-facing error text
 * from Android string resources. The wrapping path runs checkArguments, then parseErrorBody (which
 * reads the HttpException's error body through readResponseBody and parses it with Gson into the
 * given BaseResponse subclass), then instantiateError, which builds the custom exception by
 * reflection. Any failure along that path is printed and swallowed, and the original throwable is
 * returned unchanged. errorObservable, errorObservableWithCode and errorOrEmpty put the result
 * into an RxJava Observable, so they can be used inside onErrorResumeNext-style operators.
 */
package com.renrizo.app.api;

import android.content.Context;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.renrizo.app.api.exception.ApiException;
import com.renrizo.app.api.exception.PaymentApiException;
import com.renrizo.app.api.response.BaseResponse;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ApiErrors {

    // Internal to check the input for wrapping.
    private static <T extends BaseResponse, S extends ApiException> void checkArguments(
            Throwable throwable, Class<T> generatedError, Class<S> customError)
            throws NullPointerException, IllegalArgumentException {
        // Null arguments raise NullPointerException, which wrapError catches, so the caller gets
        // the original throwable back rather than a crash.
        if (throwable == null || generatedError == null || customError == null) {
            throw new NullPointerException("Null arguments");
        }
        // Only an HttpException carries a response, and the unchecked cast in parseErrorBody
        // relies on this check having run first.
        if (!(throwable instanceof HttpException)) {
            throw new IllegalArgumentException("Throwable is not an instance of HttpException");
        }
    }

    // Internal for reading the response data as a string.
    private static String readResponseBody(ResponseBody responseBody) throws Exception {
        // Reading line by line drops the original line terminators and appends "\n" after each
        // line, so a body of "a\r\nb" comes back as "a\nb\n".
        BufferedReader reader = new BufferedReader(new InputStreamReader(responseBody.byteStream()));
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            builder.append(line).append("\n");
        }
        reader.close();
        // An empty body throws, which makes wrapError fall back to the upstream throwable and
        // makes readErrorString return "".
        if (builder.length() == 0) {
            throw new NullPointerException("Response is empty");
        }
        return builder.toString();
    }

    // Builds a displayable message from the exception's title and message.
    public static String getErrorMessage(Context context, ApiException exception) {
        String errorTitle = "";

        if (context != null && exception != null) {
            // The error code and response code are used as string resource ids. For example, with
            // a title resource "Payment" and the message "declined", the result is "Payment:
            // declined". With no message, only the response code's text is used, and if both are
            // null the result is "".
            Integer errorTitleId = exception.getErrorCode();
            String errorMessage = exception.getErrorMessage();
            if (errorMessage != null) {
                if (errorTitleId != null) {
                    errorTitle = context.getResources().getString(errorTitleId);
                    errorTitle = errorTitle + ": " + errorMessage;
                } else {
                    errorTitle = errorMessage;
                }
            } else {
                Integer messageId = exception.getResponseCode();
                if (messageId != null) {
                    errorTitle = context.getResources().getString(messageId);
                }
            }
        }

        return errorTitle;
    }

    public static String buildErrorMessages(Context context, SparseArray<String> errorMessages) {
        if (context == null || errorMessages == null) {
            return "";
        }

        StringBuilder errors = new StringBuilder();

        // -1 marks the first entry, so "\n" goes before every entry except the first. SparseArray
        // yields keys in ascending order, so {A:"x", B:"y"} gives "textA: x\ntextB: y".
        int oldKey = -1;
        for (int i = 0; i < errorMessages.size(); i++) {
            if (oldKey != -1) {
                errors.append("\n");
            }

            oldKey = errorMessages.keyAt(i);
            errors.append(context.getResources().getString(oldKey))
                    .append(": ").append(errorMessages.get(oldKey));
        }

        return errors.toString();
    }

    // Used for wrapping.
    public static <T extends BaseResponse, S extends ApiException, U> Observable<U> errorObservable(
            Throwable throwable, Class<T> responseClass, Class<S> errorClass) {
        // Passes -1 as the code that instantiateError hands to the custom exception's constructor.
        return errorObservableWithCode(throwable, responseClass, errorClass, -1);
    }

    // Used for wrapping.
    public static <T extends BaseResponse, S extends ApiException, U> Observable<U> errorObservableWithCode(
            Throwable throwable, Class<T> responseClass, Class<S> errorClass, int code) {
        return Observable.error(wrapError(throwable, responseClass, errorClass, code));
    }

    // Internal for wrapping.
    private static <T extends BaseResponse, S extends ApiException> Throwable wrapError(
            Throwable throwable, Class<T> generatedError, Class<S> customError, int code) {

        try {

            // Runs the checks before the cast in parseErrorBody, so a non-HTTP error fails here
            // and falls through to the fallback below.
            checkArguments(throwable, generatedError, customError);

            T baseResponse = parseErrorBody(throwable, generatedError);

            // Return new throwable
            return instantiateError(throwable, baseResponse, generatedError, customError, code);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Return upstream error, nothing to do here...
        return throwable;

    }

    // Parses the error body into our custom class.
    private static <T extends BaseResponse> T parseErrorBody(
            Throwable throwable, Class<T> generatedError) throws Exception {
        ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
        String response = readResponseBody(responseBody);
        Gson gson = new Gson();
        return gson.fromJson(response, generatedError);
    }

    /**
     * Reads the whole error body as text. Any read failure, including an empty body, gives ""
     * instead of an exception.
     */
    public static String readErrorString(ResponseBody errorBody) {

        try {
            return readResponseBody(errorBody);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    // Internal for wrapping.
    private static <T extends BaseResponse, S extends ApiException> S instantiateError(
            Throwable throwable, T response, Class<T> generatedError, Class<S> customError, int code)
            throws Exception {

        // customError needs an accessible constructor whose parameters are exactly (HttpException,
        // generatedError, int). Otherwise this throws and wrapError falls back.
        return customError
                .getDeclaredConstructor(HttpException.class, generatedError, int.class)
                .newInstance(throwable, response, code);

    }

    public static <T extends BaseResponse, S extends ApiException> Observable<Object> errorOrEmpty(
            Throwable throwable, Class<T> generatedError, Class<S> customError, int code) {
        // wrappedError is either the new custom exception or, when wrapping failed, the original
        // throwable.
        Throwable wrappedError = wrapError(throwable, generatedError, customError, code);

        // A PaymentApiException with no message is not passed on as an error; a placeholder Object
        // goes to Observable.just instead.
        if (wrappedError instanceof PaymentApiException &&
                ((PaymentApiException)wrappedError).getErrorMessage() == null) {
            return Observable.just(new Object());
        }

        return Observable.error(wrappedError);
    }

}
