package com.renrizo.app.data.api;

import com.renrizo.app.data.entity2.IssuesApiTokenEntity;

import h.a.b;
import h.a.g_2;

import java.util.List;

import k.b0;
import k.f0;

import m.b0.e_2;
import m.b0.i_2;
import m.b0.l_2;
import m.b0.o;
import m.b0.q;

public interface IssuesApi {
    /**
     * The app key and OAuth token are sent as application_public_access_key and sobi_oauth_token.
     */
    @e_2
    @o("v1/tokens/exchange")
    g_2<IssuesApiTokenEntity> exchangeToken(@m.b0.c("application_public_access_key")
            String appPublicAccessKey,
                                             @m.b0.c("sobi_oauth_token") String sobiOAuthToken);

    /**
     * Each f0 is sent under its own name. application_id, category and user_email may be null, and
     * attachments may be a null list.
     */
    @l_2
    @o("v1/app/tickets")
    b reportIssue(@i_2("Authorization") String authorization, @q("application_id") f0 applicationId,
                   @q("network_id") f0 networkId, @q("type") f0 type, @q("subject") f0 subject,
                   @q("description") f0 description, @q("category") f0 category, @q("user_email") f0 email,
                   @q List<b0.c> attachments);
}
