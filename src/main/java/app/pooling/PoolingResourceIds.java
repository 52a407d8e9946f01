/*
 * Resource ids that serve as view tag keys for the pooling code.
 */
package app.pooling;

public final class PoolingResourceIds {
    public static int pooling_container_listener_holder_tag = 2131364183;
    public static int is_pooling_container_tag = 2131363629;
}
