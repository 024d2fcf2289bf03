/*
 * Retrofit service interface that declares no requests.
 */
package com.ralsavio.requests;

public interface MineInfoService {
}
