package com.google.android.gms.internal.ads_identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.identifier.AdvertisingIdService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZzgTest {

    @Test
    public void asksTheAdvertisingIdServiceOverItsBinder() throws Exception {
        zzg service = new zzg(new AdvertisingIdService("ad-id", true, false));
        assertEquals("ad-id", service.getId());
        assertTrue(service.f(true));
        assertFalse(service.I());
    }
}
