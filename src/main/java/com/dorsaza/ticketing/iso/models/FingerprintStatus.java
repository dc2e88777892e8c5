/*
 * Enumerates three fingerprint states: None, Enabled and NotSupported.
 */
package com.dorsaza.ticketing.iso.models;

public enum FingerprintStatus {
    None,
    Enabled,
    NotSupported
}
