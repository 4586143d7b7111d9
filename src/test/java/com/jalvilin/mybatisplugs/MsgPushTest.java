package com.jalvilin.mybatisplugs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.IdWorker;
import com.jalvilin.mybatisplugs.entity.SysMsg;
import com.jalvilin.mybatisplugs.entity.SysMsgRelUser;
import com.jalvilin.mybatisplugs.entity.vo.SysUserVO;
import com.jalvilin.mybatisplugs.service.SysMsgRelUserService;
import com.jalvilin.mybatisplugs.service.SysMsgService;
import com.jalvilin.mybatisplugs.service.SysUserService;
import com.jalvilin.mybatisplugs.toolkit.JwtUtil;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Push through sendMsg, the real RabbitMQ on 5672 and real WebSocket clients.
 */
class MsgPushTest extends ApiTestBase {

    @Autowired
    private SysMsgService sysMsgService;

    @Autowired
    private SysMsgRelUserService sysMsgRelUserService;

    @Autowired
    private SysUserService sysUserService;

    /** Opens a WebSocket for the user; the future completes with the first text pushed to it. */
    private CompletableFuture<String> connect(Long userId) {
        CompletableFuture<String> text = new CompletableFuture<>();
        HttpClient.newHttpClient().newWebSocketBuilder()
                .buildAsync(URI.create("ws://localhost:" + port + "/websocket/" + userId), new WebSocket.Listener() {
                    @Override
                    public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
                        text.complete(data.toString());
                        return null;
                    }
                }).join();
        return text;
    }

    private static Account sender(long companyId) {
        Account account = new Account();
        account.setId(IdWorker.getId());
        account.setUsername("sender");
        account.setCompanyId(companyId);
        return account;
    }

    /** The saved message with this text, checked, and the user ids of its rel rows. */
    private Set<Long> savedRecipients(String text, Account account) {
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
        CompletableFuture<String> pushed = connect(online);
        String text = "listed " + IdWorker.getId();
        Account account = sender(IdWorker.getId());

        sysMsgService.sendMsg(text, List.of(online, offline), account);

        assertEquals(text, pushed.get(20, TimeUnit.SECONDS));
        assertEquals(Set.of(online, offline), savedRecipients(text, account));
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
        Long otherCompany = newUser(name, IdWorker.getId());
        CompletableFuture<String> firstPush = connect(first);
        CompletableFuture<String> secondPush = connect(second);
        String text = "company " + IdWorker.getId();
        Account account = sender(companyId);

        sysMsgService.sendMsg(text, Collections.emptyList(), account);

        assertEquals(text, firstPush.get(20, TimeUnit.SECONDS));
        assertEquals(text, secondPush.get(20, TimeUnit.SECONDS));
        assertEquals(Set.of(first, second), savedRecipients(text, account));
        // the users were made with insertUser; their salted password signs them in
        String token = (String) sysUserService.appLogin(name, "pw-" + name).getData();
        assertEquals(otherCompany, JwtUtil.account(token).getId());
        assertEquals(-1, sysUserService.appLogin(name, "wrong").getCode());
    }

    /** Inserts a user through insertUser with the password "pw-" + name and returns its id. */
    private Long newUser(String name, long companyId) {
        SysUserVO vo = new SysUserVO();
        vo.setUsername(name);
        vo.setPassword("pw-" + name);
        vo.setCompanyId(companyId);
        return Long.valueOf((String) sysUserService.insertUser(vo).getData());
    }
}
