package com.renrizo.app.data.repository.invite;

/**
 * The data component's invitation service. No screen calls it yet, so it declares no operations.
 */
public interface InviteRepository {
}
