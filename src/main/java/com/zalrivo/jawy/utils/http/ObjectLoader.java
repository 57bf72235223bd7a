package com.zalrivo.jawy.utils.http;

/**
 * Base of the request loaders, such as RequestHttpLoader; it holds nothing of its own.
 */
public class ObjectLoader {
}
