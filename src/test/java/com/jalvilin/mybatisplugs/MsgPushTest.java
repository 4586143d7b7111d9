/*
 * Sends messages and positions through the services and checks that they arrive. sendMsg is tested
 * twice. With a recipient list, only the connected user's WebSocket gets the text; with an empty
 * list, the message reaches every user of the sender's company; both times the saved message and
 * its per-recipient rows are read back. Location data and the hello message are consumed
 * asynchronously, so those tests poll the database or the captured console output for up to 20
 * seconds.
 */
package com.jalvilin.mybatisplugs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.IdWorker;
import com.jalvilin.mybatisplugs.entity.SysMsg;
import com.jalvilin.mybatisplugs.entity.SysMsgRelUser;
import com.jalvilin.mybatisplugs.component.HelloSender;
import com.jalvilin.mybatisplugs.entity.LocationUser;
import com.jalvilin.mybatisplugs.service.SysMsgRelUserService;
import com.jalvilin.mybatisplugs.service.SysMsgService;
import com.jalvilin.mybatisplugs.service.LocationUserService;
import com.jalvilin.mybatisplugs.toolkit.JwtUtil;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * Push through sendMsg, the real RabbitMQ on 5672 and real WebSocket clients; the location and hello queues.
 */
class MsgPushTest extends ApiTestBase {

    @Autowired
    private SysMsgService sysMsgService;

    @Autowired
    private SysMsgRelUserService sysMsgRelUserService;

    @Autowired
    private LocationUserService locationUserService;

    @Autowired
    private HelloSender helloSender;

    /** Opens a WebSocket for the user; the future completes with the first text pushed to it. */
    private CompletableFuture<String> connect(Long userId) {
        // The listener completes the future with the first text frame. The default onOpen requests
        // one message and onText requests no more, so later frames never reach it. join waits for
        // the handshake, so the socket is open before the caller sends.
        CompletableFuture<String> text = new CompletableFuture<>();
        HttpClient.newHttpClient().newWebSocketBuilder()
                .buildAsync(URI.create("ws://localhost:" + port + "/websocket/" + userId), new WebSocket.Listener() {
                    @Override
                    public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
                        text.complete(data.toString());
                        // Returning null lets the WebSocket reuse the data at once, which is
                        // harmless because toString already copied it.
                        return null;
                    }
                }).join();
        return text;
    }

    /**
     * Each call makes a sender with a new random id, so the message's sender id identifies the
     * account that was used.
     */
    private static Account sender(long companyId) {
        Account account = new Account();
        account.setId(IdWorker.getId());
        account.setUsername("sender");
        account.setCompanyId(companyId);
        return account;
    }

    /** The saved message with this text, checked, and the user ids of its rel rows. */
    private Set<Long> savedRecipients(String text, Account account) {
        // Exactly one message may carry this text, and it must record the sending account's id and
        // company.
        List<SysMsg> msgs = sysMsgService.list(new Wrapper<>(new SysMsg()).eq("name", text));
        assertEquals(1, msgs.size());
        assertEquals(account.getId(), msgs.get(0).getSenderId());
        assertEquals(account.getCompanyId(), msgs.get(0).getCompanyId());
        return sysMsgRelUserService.list(new Wrapper<>(new SysMsgRelUser()).eq("msg_id", msgs.get(0).getId()))
                .stream().map(SysMsgRelUser::getUserId).collect(Collectors.toSet());
    }

    @Test
    void listedUsersGetRowsAndTheConnectedOneThePush() throws Exception {
        Long online = IdWorker.getId();
        Long offline = IdWorker.getId();
        // Only the online user opens a socket. The offline user still gets a rel row but no push.
        CompletableFuture<String> pushed = connect(online);
        String text = "listed " + IdWorker.getId();
        Account account = sender(IdWorker.getId());

        sysMsgService.sendMsg(text, List.of(online, offline), account);

        // Waits up to 20 seconds for the push; a timeout fails the test with TimeoutException.
        assertEquals(text, pushed.get(20, TimeUnit.SECONDS));
        assertEquals(Set.of(online, offline), savedRecipients(text, account));
        // The reader needs only the online user's id. getMsgCount returns 1 because the pushed
        // message's rel row is still unread.
        Account reader = sender(0);
        reader.setId(online);
        assertEquals(1, sysMsgRelUserService.getMsgCount(reader), "a pushed message is unread");
    }

    @Test
    void emptyListReachesEveryUserOfTheCompany() throws Exception {
        long companyId = IdWorker.getId();
        Long first = newUser("a" + IdWorker.getId(), companyId);
        Long second = newUser("b" + IdWorker.getId(), companyId);
        String name = "c" + IdWorker.getId();
        // This user belongs to another company, must be left out of the recipients, and is used
        // below for the login checks.
        Long otherCompany = newUser(name, IdWorker.getId());
        CompletableFuture<String> firstPush = connect(first);
        CompletableFuture<String> secondPush = connect(second);
        String text = "company " + IdWorker.getId();
        Account account = sender(companyId);

        sysMsgService.sendMsg(text, Collections.emptyList(), account);

        assertEquals(text, firstPush.get(20, TimeUnit.SECONDS));
        assertEquals(text, secondPush.get(20, TimeUnit.SECONDS));
        // Both company users get the push and a rel row, and the other company's user has no rel
        // row.
        assertEquals(Set.of(first, second), savedRecipients(text, account));
        // the users were made with insertUser; their salted password signs them in
        String token = (String) sysUserService.appLogin(name, "pw-" + name).getData();
        // The token from a correct login decodes to that user's id, and a wrong password yields
        // code -1.
        assertEquals(otherCompany, JwtUtil.account(token).getId());
        assertEquals(-1, sysUserService.appLogin(name, "wrong").getCode());
    }

    /** Polls until the check holds, for at most 20 s. */
    private static void await(Supplier<Boolean> check) throws InterruptedException {
        // 200 tries with 100 ms pauses make up the 20 s limit. The check runs once more after the
        // loop, so the assertion reflects the latest state.
        for (int i = 0; i < 200 && !check.get(); i++) {
            Thread.sleep(100);
        }
        assertTrue(check.get(), "not received in 20 s");
    }

    /**
     * All positions share the same coordinates. key and value add the one field that differs, such
     * as chineseAddress for code 0 or error for code -1.
     */
    private static String position(String code, String companyId, String username, String key, String value) {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("companyId", companyId);
        json.put("username", username);
        json.put("latitude", "31.23");
        json.put("longitude", "121.47");
        json.put(key, value);
        return json.toJSONString();
    }

    @Test
    void pushedPositionsAreSavedByTheReceiver() throws Exception {
        long companyId = IdWorker.getId();
        // Both pushes must be accepted (true). The rows are written later by the receiver, so the
        // test polls the company's row count until it reaches 2.
        assertTrue(locationUserService.pushLocationData(position("0", "" + companyId, "found", "chineseAddress", "上海市黄浦区")));
        assertTrue(locationUserService.pushLocationData(position("-1", "" + companyId, "lost", "error", "no signal")));

        Supplier<List<LocationUser>> rows = () -> locationUserService.list(new Wrapper<>(new LocationUser()).eq("company_id", companyId));
        await(() -> rows.get().size() == 2);
        // Keyed by username, the rows show the mapping: chineseAddress is stored as place,
        // latitude stays a string, and code becomes a number.
        Map<String, LocationUser> byName = rows.get().stream().collect(Collectors.toMap(LocationUser::getUsername, Function.identity()));
        assertEquals(0, byName.get("found").getCode());
        assertEquals("上海市黄浦区", byName.get("found").getPlace());
        assertEquals("31.23", byName.get("found").getLatitude());
        assertEquals(-1, byName.get("lost").getCode());
        assertEquals("no signal", byName.get("lost").getError());
    }

    @Test
    @ExtendWith(OutputCaptureExtension.class)
    void helloReachesItsReceiver(CapturedOutput output) throws Exception {
        // OutputCaptureExtension records standard output, where the receiver prints the greeting,
        // and the poll waits for that line.
        helloSender.send();
        await(() -> output.getOut().contains("Receiver  : nice too meet you"));
    }
}
