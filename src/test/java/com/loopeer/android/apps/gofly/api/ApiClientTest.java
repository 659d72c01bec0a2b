/*
 * Checks how ApiClient.request and ApiClient.wrap report results from the Backend rule's server.
 * request passes a success's data on. On a failed response or an unreachable server, it shows a
 * toast and completes with no data and no error. wrap turns the same failed login into an error
 * that carries the toast's message.
 */
package com.loopeer.android.apps.gofly.api;

import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.model.Account;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void aSuccessGivesTheDataAndAnErrorItsMessageAndNoData() {
        Account me = backend.signIn("13800000001", "Ann");
        List<Object> got = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        // These are one-slot holders, one per request, because the lambdas can only capture
        // effectively final locals.
        boolean[] done = new boolean[2];

        ApiClient.request(AccountApi.api.getAccountDetail())
                .doOnCompleted(() -> done[0] = true)
                .subscribe(got::add, errors::add);
        Screens.idleUntil(() -> done[0], 5000);
        assertEquals(me.id, ((Account) got.get(0)).id);
        assertEquals("Ann", ((Account) got.get(0)).nickname);

        got.clear();
        // The login with "0000" is expected to fail on the server.
        ApiClient.request(AccountApi.api.login("13800000001", "0000"))
                .doOnCompleted(() -> done[1] = true)
                .subscribe(got::add, errors::add);
        Screens.idleUntil(() -> done[1], 5000);
        assertTrue(got.isEmpty());
        assertTrue(errors.isEmpty());
        String message = ShadowToast.getTextOfLatestToast();
        assertTrue(message != null && !message.isEmpty());

        // wrap sees the same failure, so its error message must equal the toast text shown by
        // request.
        ApiClient.wrap(AccountApi.api.login("13800000001", "0000")).subscribe(got::add, errors::add);
        Screens.idleUntil(() -> !errors.isEmpty(), 5000);
        assertEquals(message, errors.get(0).getMessage());
        assertTrue(got.isEmpty());
    }

    @Test
    public void aRequestThatCantReachTheServerToastsAndEndsWithoutAnError() {
        // Stopping the server before the request makes it fail to connect.
        backend.server.stop();
        List<Throwable> errors = new ArrayList<>();
        boolean[] done = new boolean[1];

        ApiClient.request(SystemApi.api.registerPush("u1", "c1"))
                .doOnCompleted(() -> done[0] = true)
                .subscribe(data -> { }, errors::add);
        // Waits for either outcome, so an arriving error ends the wait and then fails the check
        // below.
        Screens.idleUntil(() -> done[0] || !errors.isEmpty(), 10000);
        assertTrue(errors.isEmpty());
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("18080"));
    }
}
