/*
 * Immutable value holder for a response: a status code, a header map and data, compared by value
 * in equals and hashCode.
 */
package com.elrenor.sdk.cache;

import java.util.Map;

public class Response {
    public final int code;
    public final Object data;
    public final Map headerFields;

    public Response(int code, Map headerFields, Object data) {
        this.code = code;
        this.headerFields = headerFields;
        this.data = data;
    }

    /**
     * Checks the code first, then data, then headers. A null field matches only null.
     */
    public boolean equals(Object o) {
        boolean equal = false;
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (getClass() == o.getClass()) {
                Response response = (Response) o;
                if (this.code != response.code) {
                    return false;
                }
                if (this.data != null) {
                    if (!this.data.equals(response.data)) {
                        return false;
                    }
                } else if (response.data != null) {
                    return false;
                }
                if (this.headerFields != null) {
                    equal = this.headerFields.equals(response.headerFields);
                } else if (response.headerFields == null) {
                    equal = true;
                }
                return equal;
            }
        }
        return false;
    }

    /**
     * Builds (headers + code*31)*31 + data, with null counting as 0. For example, headers hash 0,
     * code 200 and data hash 5 give (0+6200)*31+5 = 192205.
     */
    public int hashCode() {
        int result;
        int dataHash = 0;
        if (this.headerFields != null) {
            result = this.headerFields.hashCode();
        } else {
            result = 0;
        }
        result = (result + this.code * 31) * 31;
        if (this.data != null) {
            dataHash = this.data.hashCode();
        }
        return result + dataHash;
    }

    public String toString() {
        return "Response{code=" + this.code + ", headerFields=" + this.headerFields + ", data=" + this.data + '}';
    }
}
