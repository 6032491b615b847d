package goods.api;

/**
 * Stand-in for the goods service's API: a small replacement with only the members this service calls.
 */
public interface GoodsApi {
}
