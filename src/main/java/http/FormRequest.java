/*
 * Pairs the form fields with the HttpRequest that carries the method. RestClient.post dereferences
 * both, so neither may be null.
 */
package http;

import form.FormParams;

public class FormRequest {
    public final FormParams params;
    public final HttpRequest request;

    public FormRequest(FormParams params, HttpRequest request) {
        this.params = params;
        this.request = request;
    }
}
