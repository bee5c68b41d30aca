package com.elrenor.sdk.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class RequestResponseTest {

    private static final Map HEADERS = Collections.singletonMap("Accept", "*/*");

    @Test
    public void equalityFollowsTheFieldsTheCommentsName() {
        Request request = new Request("u", HEADERS, "body");
        assertEquals(request, new Request("u", HEADERS, "body", false));
        assertEquals(request.hashCode(), new Request("u", HEADERS, "body", false).hashCode());
        assertNotEquals(request, new Request("u", null, "body"));
        assertNotEquals(request, new Request("v", HEADERS, "body"));
        assertEquals(new Request(null, null, null), new Request(null, null, null));

        Response response = new Response(200, HEADERS, "data");
        assertEquals(response, new Response(200, HEADERS, "data"));
        assertNotEquals(response, new Response(404, HEADERS, "data"));
        assertNotEquals(response, new Response(200, null, "data"));
        assertNotEquals(new Response(200, HEADERS, null), response);
    }

    @Test
    public void hashesMatchTheCommentsExamples() {
        assertEquals(961, new Request("\u0001", null, null).hashCode());
        assertEquals(192200, new Response(200, null, null).hashCode());
    }

    @Test
    public void hasNonEmptyBodyForMapsCollectionsAndNull() {
        assertTrue(new Request("u", null, HEADERS).hasNonEmptyBody());
        assertFalse(new Request("u", null, Collections.emptyMap()).hasNonEmptyBody());
        assertTrue(new Request("u", null, Collections.singletonList("x")).hasNonEmptyBody());
        assertFalse(new Request("u", null, Collections.emptyList()).hasNonEmptyBody());
        assertFalse(new Request("u", null, null).hasNonEmptyBody());
    }
}
