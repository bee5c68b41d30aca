/*
 * Immutable value holder for a request: a URL, a header map and a body, with an enabled flag that
 * the three-argument constructor sets to true. equals and hashCode compare url, headerFields and
 * body null-tolerantly and leave enabled out, so two requests that differ only in that flag are
 * equal.
 */
package com.elrenor.sdk.cache;

import com.elrenor.sdk.util.EmptyChecks;

import java.util.Collection;
import java.util.Map;

public class Request {
    public final Object body;
    public final boolean enabled;
    public final Map headerFields;
    public final String url;

    public Request(String url, Map headerFields, Object body) {
        this.url = url;
        this.enabled = true;
        this.headerFields = headerFields;
        this.body = body;
    }

    public Request(String url, Map headerFields, Object body, boolean enabled) {
        this.url = url;
        this.enabled = enabled;
        this.headerFields = headerFields;
        this.body = body;
    }

    /**
     * True only for a non-null body that is a non-empty Map or Collection. A body of any other
     * type reaches the Collection cast and throws ClassCastException.
     */
    public boolean hasNonEmptyBody() {
        if (this.body == null) {
            return false;
        }
        if (this.body instanceof Map) {
            return EmptyChecks.isNotEmpty((Map) this.body);
        }
        return EmptyChecks.isNotEmpty((Collection) this.body);
    }

    /**
     * Compares body, then headers, then url, and stops at the first mismatch. A null field matches
     * only a null field.
     */
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (getClass() == o.getClass()) {
                Request request = (Request) o;
                if (this.body != null) {
                    equal = this.body.equals(request.body);
                } else if (request.body != null) {
                    equal = false;
                }
                if (equal) {
                    if (this.headerFields != null) {
                        equal = this.headerFields.equals(request.headerFields);
                    } else if (request.headerFields != null) {
                        equal = false;
                    }
                    if (equal) {
                        if (this.url != null) {
                            equal = this.url.equals(request.url);
                        } else if (request.url != null) {
                            equal = false;
                        }
                        return equal;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Combines the fields as (url*31 + headers)*31 + body, with null counting as 0. For example,
     * url hash 1, headers 2 and body 3 give (31+2)*31+3 = 1026.
     */
    public int hashCode() {
        int result;
        int headerHash;
        int bodyHash = 0;
        if (this.url != null) {
            result = this.url.hashCode();
        } else {
            result = 0;
        }
        result *= 31;
        if (this.headerFields != null) {
            headerHash = this.headerFields.hashCode();
        } else {
            headerHash = 0;
        }
        result = (headerHash + result) * 31;
        if (this.body != null) {
            bodyHash = this.body.hashCode();
        }
        return result + bodyHash;
    }

    public String toString() {
        return "Request{url='" + this.url + '\'' + ", headerFields=" + this.headerFields + ", body=" + this.body + '}';
    }
}
