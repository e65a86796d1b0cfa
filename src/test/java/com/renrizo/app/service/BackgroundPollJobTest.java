/*
 * Tests MainService's poll and its network lookups through the default EventBus. Before each test
 * the rider logs in, RxJava's timers go on a TestScheduler, the service starts and Posted
 * registers, recording every CheckResult, CheckHelper, NetworkListResult and ResultNetwork in
 * arrival order. Tests post StartCheck, StopCheck, NetworkEvent or GetNetwork, then either wait
 * for the server's real answer or move the clock and idle the looper, and read the newest event or
 * the count.
 */
package com.renrizo.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renrizo.app.check.CheckHelper;
import com.renrizo.app.check.CheckResult;
import com.renrizo.app.check.StartCheck;
import com.renrizo.app.check.StopCheck;
import com.renrizo.app.check.network.GetNetwork;
import com.renrizo.app.check.network.NetworkEvent;
import com.renrizo.app.check.network.NetworkListResult;
import com.renrizo.app.check.network.ResultNetwork;
import com.renrizo.app.common.Mode;
import com.renrizo.app.o.j.token.Token;

import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The background poll and the network cache of MainService, over the EventBus as the screens use them. */
public class BackgroundPollJobTest extends StartJobTestSupport {

    /** What MainService posts back. */
    public static final class Posted {
        /**
         * A copy-on-write list, so waitUntil can read it while events are added; last() throws
         * IndexOutOfBoundsException when nothing has been posted.
         */
        final List<Object> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(CheckResult result) {
            events.add(result);
        }

        @Subscribe
        public void on(CheckHelper error) {
            events.add(error);
        }

        @Subscribe
        public void on(NetworkListResult networks) {
            events.add(networks);
        }

        @Subscribe
        public void on(ResultNetwork network) {
            events.add(network);
        }

        Object last() {
            return events.get(events.size() - 1);
        }
    }

    private final Posted posted = new Posted();
    private TestScheduler clock;

    /**
     * rxClock runs before startMainService, so any timer the service makes from then on uses the
     * test clock; posted registers last, so nothing posted earlier is counted.
     */
    @Before
    public void listen() {
        loginRider();
        clock = rxClock();
        startMainService();
        EventBus.getDefault().register(posted);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(posted);
    }

    @Test
    public void startCheckPostsTheRidersRentalsUntilStopCheck() {
        rent("RB-0401", false);
        EventBus.getDefault().post(new StartCheck(Mode.MAP));
        waitUntil("a result", () -> !posted.events.isEmpty());
        assertEquals(401, ((CheckResult) posted.last()).getCurrentRentals().getItems().get(0).getVehicle().getId());
        EventBus.getDefault().post(new StopCheck(Mode.STOP));
        // Ten minutes of test time with no new event shows that the stop ended the poll.
        advance(clock, 600);
        assertEquals(1, posted.events.size());
    }

    @Test
    public void eachModePollsAtItsIntervalInSecondsAndAnotherModesStopIsIgnored() {
        Mode[] modes = {Mode.MAP, Mode.RENTAL, Mode.RIDE, Mode.SCANNER};
        int[] seconds = {30, 5, 10, 5};
        for (int i = 0; i < modes.length; i++) {
            EventBus.getDefault().post(new StartCheck(modes[i]));
            // Zero seconds releases only the first poll, which is due at once; polls then holds
            // the count before the interval starts.
            advance(clock, 0);
            int polls = posted.events.size();
            // Stops the next mode in the cycle (SCANNER's stop goes to MAP), which must not end
            // this poll: for RIDE the count stays the same for 9 seconds and grows by one at 10.
            // Earlier modes are never stopped, so the exact counts hold only if each StartCheck
            // replaces the running poll.
            EventBus.getDefault().post(new StopCheck(modes[(i + 1) % modes.length]));
            advance(clock, seconds[i] - 1);
            assertEquals(modes[i].name(), polls, posted.events.size());
            advance(clock, 1);
            assertEquals(modes[i].name(), polls + 1, posted.events.size());
        }
    }

    @Test
    public void aFailedPollPostsCheckHelperAndRetriesAfterFiveSeconds() {
        // Swaps in a token the server rejects while keeping the stored user, so the first poll
        // fails.
        data().settingsStore().login(new Token("expired", "Bearer", null, null, null), data().settingsStore().getLoggedUser());
        EventBus.getDefault().post(new StartCheck(Mode.MAP));
        advance(clock, 0);
        assertTrue(posted.last() instanceof CheckHelper);
        // A valid login is restored before the retry: the error is still last at four seconds, and
        // a CheckResult is last at five.
        loginRider();
        advance(clock, 4);
        assertTrue(posted.last() instanceof CheckHelper);
        advance(clock, 1);
        assertTrue(posted.last() instanceof CheckResult);
    }

    @Test
    public void networkRequestsAreAnsweredFromTheServerThenTheCache() {
        // Only the first request waits on the server. The GetNetwork answers are read at once, so
        // they are posted during post from what the first request stored; an unknown id gives a
        // ResultNetwork with a null network.
        EventBus.getDefault().post(new NetworkEvent());
        waitUntil("the networks", () -> !posted.events.isEmpty());
        assertEquals(122, ((NetworkListResult) posted.last()).getNetworks().get(0).getId());
        EventBus.getDefault().post(new GetNetwork(122));
        assertEquals("Riverside Bike Share", ((ResultNetwork) posted.last()).getNetwork().getDetails().getName());
        EventBus.getDefault().post(new GetNetwork(999));
        assertNull(((ResultNetwork) posted.last()).getNetwork());
    }
}
