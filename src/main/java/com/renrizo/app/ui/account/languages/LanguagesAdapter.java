/*
 * Recycler adapter showing one row per language, with a tick and a highlight on the selected one.
 * Rows come from setLanguages. A tap on any other language is passed to the view's
 * showLanguageChanging, while a tap on the selected row does nothing.
 */
package com.renrizo.app.ui.account.languages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.model.Language;
import com.renrizo.app.binding.AccountLanguagesItemBinding;

import java.util.ArrayList;
import java.util.List;

public class LanguagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Language> languages;
    private Language selectedLanguage;
    private AccountLanguagesView listener;

    public LanguagesAdapter(AccountLanguagesView listener) {
        languages = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Keeps the list reference and does not notify the recycler. The fragment calls this before
     * attaching the adapter, so a later call would need its own refresh.
     */
    public void setLanguages(List<Language> languages, Language selectedLanguage) {
        this.languages = languages;
        this.selectedLanguage = selectedLanguage;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Language language = languages.get(position);
        // A null entry leaves the holder showing whatever it held before.
        if (language == null) return;
        ((LanguageViewHolder) holder).bind(language);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AccountLanguagesItemBinding binding = AccountLanguagesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Only this holder type is ever created, which is what makes the cast in onBindViewHolder
        // hold.
        return new LanguageViewHolder(binding);
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AccountLanguagesItemBinding binding;

        public LanguageViewHolder(AccountLanguagesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
        }

        public void bind(Language language) {
            this.binding.nameTextView.setText(language.getNameResId());
            // Language constants are compared by identity with the one passed to setLanguages.
            this.binding.tickImageView.setVisibility(language == selectedLanguage ? View.VISIBLE : View.GONE);
            if (language == selectedLanguage) this.binding.itemLayout.setBackgroundResource(R.color.btn_white_default);
        }

        @Override
        public void onClick(View v) {
            if (listener == null || languages == null) return;
            // The position comes from the holder, so the tapped language is read from the
            // adapter's current list.
            Language language = languages.get(getAdapterPosition());
            if (language != selectedLanguage) listener.showLanguageChanging(language);
        }
    }
}
