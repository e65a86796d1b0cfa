/*
 * Thin wrapper that forwards a page number and page size to HelpRepository.getPage and returns its
 * Observable of help page details unchanged.
 */
package com.renrizo.app.ui.support.help.page.usecase;

import com.renrizo.app.data.repository2.HelpRepository;
import com.renrizo.app.help.HelpPageDetails;

import io.reactivex.Observable;

public final class HelpPageRepository {
    private final HelpRepository repository;

    public final Observable<HelpPageDetails> fetchIssues(int page, int pageSz) {
        return this.repository.getPage(page, pageSz);
    }

    public HelpPageRepository(HelpRepository helpRepository) {
        this.repository = helpRepository;
    }
}
