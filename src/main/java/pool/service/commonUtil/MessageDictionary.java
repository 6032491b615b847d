/*
 * Holds shared constants for service responses: default paging values, the cap on products updated
 * in one call, user-facing messages and the string result codes that go with them. A caller picks
 * a message and its matching code, for example RETURN_NO_EXIST_BRAND_MESSAGE with
 * RETURN_NO_EXIST_OBJECT_CODE. The codes are Strings, so callers compare them with equals, not ==.
 */
package pool.service.commonUtil;

/**
 * DEFAULT_MAX_PRODUCT_UPDATE_COUNT is an Integer rather than an int, so the max-count message is
 * not a compile-time constant; it is built when the class initializes, giving the prefix followed
 * by "100". Static initializers run in textual order, and Java forbids a simple-name forward
 * reference, so that count must stay declared above the message.
 * PROVIDER_PRODUCT_INVOICE_TYPE_DEFAULT, which is 1, is one of the values in INVOICE_TYPE_ARRAY,
 * which holds 1 through 4. Page defaults are 0 for the page number and 10 for the page size.
 */
public class MessageDictionary {
    /**默认查询第0页*/
    public static final Integer DEFAULT_PAGENO = 0;
    /**默认查询10条数据*/
    public static final Integer DEFAULT_PAGESIZE = 10;
    /**单次最大更新商品支持数*/
    public static final Integer DEFAULT_MAX_PRODUCT_UPDATE_COUNT = 100;
    /**操作成功信息*/
    public static final String RETURN_SUCCESS_MESSAGE = "操作成功";
    /**操作失败信息*/
    public static final String RETURN_ERROR_MESSAGE = "操作失败";
    /**未获取到供应商id信息*/
    public static final String RETURN_NO_STORE_ID_MESSAGE = "未获取到供应商id";
    /**内部错误信息*/
    public static final String RETURN_INTERNAL_ERROR_MESSAGE = "内部错误";
    /**超过最大更新量错误信息*/
    public static final String RETURN_MAX_UPDATE_COUNT_ERROR_MESSAGE = "超过最大支持数"+DEFAULT_MAX_PRODUCT_UPDATE_COUNT;
    /**请求参数为空错误信息*/
    public static final String RETURN_NULL_PARAM_ERROR_MESSAGE = "请求参数为空";
    /**请求参数-商品名称不能为空错误信息*/
    public static final String RETURN_NULL_PARAM_NAME_ERROR_MESSAGE = "请求参数name不能为空";
    /**请求参数-商品sku不能为空错误信息*/
    public static final String RETURN_NULL_PARAM_SKU_ERROR_MESSAGE = "请求参数sku不能为空";
    /**请求参数-商品库存不能为空错误信息*/
    public static final String RETURN_NULL_PARAM_COUNT_ERROR_MESSAGE = "请求参数count不能为空";
    /**请求参数-商品模型skuId不能为空错误信息*/
    public static final String RETURN_NULL_PARAM_MODELSKU_ERROR_MESSAGE = "请求参数modelSku不能为空";
    /**请求参数-商品图片不能为空错误信息*/
    public static final String RETURN_NULL_PARAM_PICS_ERROR_MESSAGE = "请求参数pics不能为空";
    /**请求参数-商品成本价不能为空错误信息*/
    public static final String RETURN_NULL_PARAM_COSTPRICE_ERROR_MESSAGE = "请求参数costPrice不能为空";
    /**请求参数-商品市场价不能为空错误信息*/
    public static final String RETURN_NULL_PARAM_MARKETPRICE_ERROR_MESSAGE = "请求参数marketPrice不能为空";
    /**请求参数-商品分类id不能为空错误信息*/
    public static final String RETURN_NULL_PARAM_CATEGORYID_ERROR_MESSAGE = "请求参数categoryId不能为空";
    /**请求参数-商品品牌id不能为空错误信息*/
    public static final String RETURN_NULL_PARAM_BRANDID_ERROR_MESSAGE = "请求参数brandId不能为空";
    /**品牌已存在*/
    public static final String RETURN_ALREADY_EXIST_BRAND_MESSAGE = "品牌已存在";
    /**品牌不存在*/
    public static final String RETURN_NO_EXIST_BRAND_MESSAGE = "品牌不存在";
    /**品牌已删除*/
    public static final String RETURN_ALREADY_LOGIC_DELETE_BRAND_MESSAGE = "品牌已删除";
    /**商品模型已存在*/
    public static final String RETURN_ALREADY_EXIST_PRODUCT_MODEL_MESSAGE = "商品模型已经存在";
    /**商品模型不存在*/
    public static final String RETURN_NO_EXIST_PRODUCT_MODEL_MESSAGE = "商品模型不存在";
    /**商品模型已删除*/
    public static final String RETURN_ALREADY_LOGIC_DELETE_MODEL_MESSAGE = "商品模型已删除";
    /**默认发票类型*/
    public static final Integer PROVIDER_PRODUCT_INVOICE_TYPE_DEFAULT = 1;
    /**商品已经存在*/
    public static final String RETURN_ALREADY_EXIST_PROVIDER_PRODUCT_MESSAGE = "商品已经存在";
    /**商品不存在*/
    public static final String RETURN_NO_EXIST_PROVIDER_PRODUCT_MESSAGE = "商品不存在";



    /**返回成功错误码*/
    public static final String RETURN_SUCCESS_CODE = "0000";
    /**返回失败*/
    public static final String RETURN_ERROR_CODE = "0404";
    /**内部异常错误码*/
    public static final String RETURN_INTERNAL_EXCEPTION_CODE = "110013";
    /**参数缺失错误码*/
    public static final String RETURN_RUNTIME_CONDITION_MISSING_CODE = "3001";
    /**对象不存在*/
    public static final String RETURN_NO_EXIST_OBJECT_CODE = "3003";
    /**对象已经逻辑删除*/
    public static final String RETURN_ALREADY_LOGIC_DELETE_CODE = "3004";
    /**不在范围内*/
    public static final String RETURN_NOT_IN_RANGE_CODE = "3002";
    /**对象已经存在*/
    public static final String RETURN_ALREADY_EXIST_OBJECT_CODE = "3005";
    /**发票类型*/
    public static final Integer INVOICE_TYPE_ARRAY[]={1,2,3,4};
}
