/*
 * Provides a manual check of the goods paging API. It builds a query for a fixed store id with
 * provider sale status 0 and sends it through ProviderGoodsApi, then discards the returned page.
 */
package pool.service.init;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import pool.api.ProviderGoodsApi;
import pool.dto.ProductQueryDto;
import pool.service.service.ProviderGoodsService;

import utils.log.Log;
import utils.log.Logs;

@Component
public class Dbinit {
	private static final Log log = Logs.getLog(Dbinit.class.getName());

	@Autowired
	ProviderGoodsApi providerGoodsApi;

	@Autowired
	ProviderGoodsService providerGoodsService;

	/**
	 * Must be called explicitly. Nothing in this class triggers it on startup.
	 */
	public void testApi(){

		ProductQueryDto productQueryDto=new ProductQueryDto();
		productQueryDto.setStoreId("8ce42ec1-8c83-4f22-80c6-e31cdc0dab14");
		productQueryDto.setProviderSaleStatus(0);
		providerGoodsApi.queryProviderGoodsPage(productQueryDto);
	}
}
