package com.dalvivio.zlapp.base;

/**
 * Marks the API facades (api.ApiService, api.ApiClient, api.ChatGroupApi, api.TokenApiService):
 * each method asks ServiceLocator for a service and returns the call unchanged.
 */
public interface ActionCallback {
}
