/*
 * Gives a new random UUID as a 36-character hyphenated string.
 */
package com.belletia.nbiapi.util;

import java.util.UUID;

public class MyUuidGenerator
{
    // 生成新的随机ID
    public static String getUUID()
    {
        return UUID.randomUUID().toString();
    }
}
