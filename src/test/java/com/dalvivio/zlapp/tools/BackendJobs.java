package com.dalvivio.zlapp.tools;

import com.dalvivio.zlapp.Personalui.Users;

import org.junit.After;
import org.junit.Before;

import zlserver.BackendServer;

/**
 * What each job test does around a test: before it, the backend stand-in and a new process (the preference files that an
 * earlier test's application cached are dropped); after it, the app's last network replies have landed.
 */
public abstract class BackendJobs {

    protected BackendServer server;

    @Before
    public void setUp() {
        server = Screens.backend();
        Users.newProcess();
    }

    @After
    public void settleReplies() {
        Screens.settle();
    }
}
