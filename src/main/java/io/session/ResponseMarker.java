package io.session;

import z5.m_2;

/**
 * Declares no methods; only the type parameter T distinguishes it.
 */
public interface ResponseMarker<T extends m_2> {
}
