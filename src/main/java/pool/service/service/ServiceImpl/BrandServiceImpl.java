/*
 * Manages supplier brand records: it creates them with a duplicate check and an automatic match to
 * a standard brand, lists them by JPA specification or by hand-built SQL, soft-deletes them, and
 * binds or unbinds them to a standard brand. On save, the brand name is split into Chinese and
 * English parts, and `findProductBrand` looks both up in the `product_brand` table. Binding first
 * checks the standard brand through the remote `ProductBrandApi`. It then writes the match fields
 * on the local record and passes the change on to the supplier's products through
 * `ProductModelService`. Across methods, `matchFlag` is "1" when matched and "0" when not, and
 * `matchSource` records how the match was made.
 */
package pool.service.service.ServiceImpl;

import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import goods.api.ProductBrandApi;
import goods.dto.product.ProductBrandDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import ma.glasnost.orika.MapperFacade;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import pool.service.commonUtil.MessageDictionary;
import pool.dto.BrandDto;
import pool.dto.BrandQueryDto;
import pool.dto.brand.brandmapper.BrandMapperDto;
import pool.model.ProviderProductBrand;
import pool.model.repository.ProviderProductBrandRepos;
import pool.service.service.BrandService;
import pool.service.service.ProductModelService;
import pool.service.service.ProviderGoodsService;
import pool.vo.BrandVo;
import pool.vo.ProductBrandPageVo;
import pool.vo.ProviderProductBrandVo;
import pool.vo.query.brand.brandmapper.BrandMapperQueryVo;

import sinomall.global.common.response.BaseResponse;

import utils.Lang;
import utils.sql.PageVo;
import utils.sql.QueryByPage;
import utils.string.ChineseInital;
import utils.string.StringUtils;

/**
 * Brand Service Interface Implements
 *
 **/
@Service
public class BrandServiceImpl implements BrandService {

	private final static Logger logger = LoggerFactory
			.getLogger(BrandServiceImpl.class);

	@Autowired
	private ProviderProductBrandRepos providerProductBrandRepos;

	@Autowired
	private MapperFacade mapperFacade;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Autowired
	private QueryByPage queryByPage;

	@Autowired
	private ProductModelService productModelService;

	@Autowired
	private ProviderGoodsService providerGoodsService;

	/**
	 * Remote reference injected by Motan; `bindStandardBrand` calls it to confirm that a standard
	 * brand exists and is not deleted.
	 */
	@MotanReferer
	private ProductBrandApi productBrandApi;

	/**
	 * 添加品牌
	 */
	@Override
	public BaseResponse<Map<String, String>> saveBrand(BrandDto brandDto) {
		// Stays null until the success or error path fills it; every early return builds its own
		// response instead.
		BaseResponse<Map<String, String>> baseResponse = null;
		try {
			 if (Lang.isEmpty(brandDto)) {
				 return new BaseResponse<Map<String, String>>(false, MessageDictionary.RETURN_NULL_PARAM_ERROR_MESSAGE, "", MessageDictionary.RETURN_RUNTIME_CONDITION_MISSING_CODE);
			}
			 if (Lang.isEmpty(brandDto.getName())) {
				 return new BaseResponse<Map<String, String>>(false, MessageDictionary.RETURN_NULL_PARAM_NAME_ERROR_MESSAGE, "", MessageDictionary.RETURN_RUNTIME_CONDITION_MISSING_CODE);
			}
			 ProviderProductBrand providerProductBrand = mapperFacade.map(brandDto, ProviderProductBrand.class);
			 // The duplicate check covers only undeleted brands with the same name and store, so a
			 // soft-deleted brand's name can be saved again.
			 List<ProviderProductBrand> validateProviderProductBrand = providerProductBrandRepos.findByNameAndStoreIdAndIsDelete(brandDto.getName(), brandDto.getStoreId(), false);
			 if (!Lang.isEmpty(validateProviderProductBrand)) {
				 return new BaseResponse<Map<String, String>>(false, MessageDictionary.RETURN_ALREADY_EXIST_BRAND_MESSAGE, "",MessageDictionary.RETURN_ALREADY_EXIST_OBJECT_CODE);
			}

			String ch_name = null;
			String en_name = null;
			// A result of length 2 is read as Chinese then English. A single piece is sorted by
			// `StringUtils.isChinese`. Any other count leaves both names null, so no automatic
			// match is tried.
			String[] nameArray = splitName(brandDto.getName());
			if(nameArray.length == 2){
				ch_name = nameArray[0];
				en_name = nameArray[1];
			}else if(nameArray.length == 1){
				if(StringUtils.isChinese(nameArray[0])){
					ch_name = nameArray[0];
				}else{
					en_name = nameArray[0];
				}
			}
			List<BrandVo> list = new ArrayList<>();
			if(!Lang.isEmpty(ch_name) || !Lang.isEmpty(en_name)){
				// The lookup runs only if at least one name part was found; otherwise `list` stays
				// empty and the brand is stored as unmatched.
				list = findProductBrand(ch_name,en_name);
			}

			if(list.size() > 0){
				// When several standard brands match, only the first row returned by the query is
				// used.
				providerProductBrand.setProductBrandId(list.get(0).getId());
				providerProductBrand.setProductBrandName(list.get(0).getName());
				//标准品牌匹配来源
				providerProductBrand.setMatchSource("1");
				//是否匹配
				providerProductBrand.setMatchFlag("1");
			}else{
				//表示未匹配
				providerProductBrand.setMatchFlag("0");
				providerProductBrand.setMatchSource("0");
			}
			// The initial is taken from the full original name, not from the split parts, and
			// stored upper-cased.
			String firstLetter = ChineseInital.getFirstLetter(brandDto.getName());
			providerProductBrand.setFirstLetter(firstLetter.toUpperCase());
			// `saveAndFlush` writes immediately, so the generated id is available for the response
			// map.
			providerProductBrand = providerProductBrandRepos.saveAndFlush(providerProductBrand);

		    baseResponse = new BaseResponse<Map<String, String>>();
			Map<String, String> map = new HashMap<>();
			map.put("brandId", providerProductBrand.getId());
			baseResponse.setResult(map);
			baseResponse.setSuccess(true);
			baseResponse.setResultCode(MessageDictionary.RETURN_SUCCESS_CODE);
			baseResponse.setResultMessage(MessageDictionary.RETURN_SUCCESS_MESSAGE);
		} catch (Exception e) {
			e.printStackTrace();
			baseResponse = new BaseResponse<Map<String, String>>(false, MessageDictionary.RETURN_INTERNAL_ERROR_MESSAGE, "", MessageDictionary.RETURN_INTERNAL_EXCEPTION_CODE);
		}
		return baseResponse;
	}

	/**
	 * 查询品牌
	 */
	@Override
	public BaseResponse<PageVo<BrandVo>>  queryBrands(BrandQueryDto brandQueryDto) {
		BaseResponse baseResponse = new BaseResponse();
		try {
			// Missing page fields are defaulted on the caller's own DTO object. A null DTO is
			// swapped for a new one holding both defaults.
			if (!Lang.isEmpty(brandQueryDto) && Lang.isEmpty(brandQueryDto.getPageNo())) {
				 brandQueryDto.setPageNo(MessageDictionary.DEFAULT_PAGENO);
			}
			if (!Lang.isEmpty(brandQueryDto) && Lang.isEmpty(brandQueryDto.getPageSize())) {
				 brandQueryDto.setPageSize(MessageDictionary.DEFAULT_PAGESIZE);
			}
			if (Lang.isEmpty(brandQueryDto)) {
				brandQueryDto = new BrandQueryDto();
				brandQueryDto.setPageSize(MessageDictionary.DEFAULT_PAGESIZE);
				brandQueryDto.setPageNo(MessageDictionary.DEFAULT_PAGENO);
			}
			// Converts the 1-based page number to Spring's 0-based index and clamps at zero. For
			// example, pageNo 3 gives index 2, and pageNo 1, 0 or negative gives 0.
			int realPageNo = brandQueryDto.getPageNo() - 1 > 0 ? brandQueryDto.getPageNo() - 1 : 0;
			Pageable pageable = new PageRequest(realPageNo, brandQueryDto.getPageSize());
			// The entity serves only as a holder for the filter values that the anonymous
			// specification reads.
			ProviderProductBrand providerProductBrand = new ProviderProductBrand();
			providerProductBrand.setCategoryId(brandQueryDto.getCategoryId());
			providerProductBrand.setId(brandQueryDto.getBrandId());
			Specification<ProviderProductBrand> specification = new Specification<ProviderProductBrand>() {

				// Builds an AND of the optional equality filters on the holder's fields. The
				// `isDelete = false` condition is always included, so deleted brands never show
				// up.
				@Override
				public Predicate toPredicate(Root<ProviderProductBrand> root,
						CriteriaQuery<?> criteriaQuery,
						CriteriaBuilder criteriaBuilder) {
					List<Predicate> predicates = new ArrayList<>();
					if (!Lang.isEmpty(providerProductBrand.getCategoryId())) {
						predicates.add(criteriaBuilder.equal(root.get("categoryId"), providerProductBrand.getCategoryId()));
					}
					if (!Lang.isEmpty(providerProductBrand.getId())) {//品牌ID
						predicates.add(criteriaBuilder.equal(root.get("id"), providerProductBrand.getId()));
					}
					if (!Lang.isEmpty(providerProductBrand.getStoreId())) {
						predicates.add(criteriaBuilder.equal(root.get("storeId"), providerProductBrand.getStoreId()));
					}
					predicates.add(criteriaBuilder.equal(root.get("isDelete"), false));
					return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
				}
			};
			Page<ProviderProductBrand> page = providerProductBrandRepos.findAll(specification, pageable);
			List<ProviderProductBrand> providerProductBrandList = page.getContent();
			List<BrandVo> brandVos = new ArrayList<>();
			for (ProviderProductBrand item : providerProductBrandList) {
				BrandVo brandVo = new BrandVo();
				brandVo.setId(item.getId());
				brandVo.setName(item.getName());
				brandVo.setSimpleName(item.getSimpleName());
				brandVo.setDescription(item.getDescription());
				brandVo.setIsCarefullyChosen(item.getIsCarefullyChosen());
				brandVo.setIsDisable(item.getIsDisable());
				brandVo.setWebsitesUrl(item.getWebsitesUrl());
				// The store id is exposed to callers as `sourceCode`.
				brandVo.setSourceCode(item.getStoreId());
				brandVos.add(brandVo);
			}
			// Adds one to `page.getNumber()` so the returned page number is 1-based again,
			// matching what the caller sent.
			ProductBrandPageVo productBrandPageVo = new ProductBrandPageVo(brandVos, page.getNumber() + 1, page.getSize(), page.getTotalElements());
			baseResponse.setResult(productBrandPageVo);
			baseResponse.setResultCode(MessageDictionary.RETURN_SUCCESS_CODE);
			baseResponse.setResultMessage(MessageDictionary.RETURN_SUCCESS_MESSAGE);
			baseResponse.setSuccess(true);
		} catch (Exception e) {
			// Errors are reported in the response, and the page result is left unset.
			baseResponse = new BaseResponse(false, MessageDictionary.RETURN_INTERNAL_ERROR_MESSAGE, "", MessageDictionary.RETURN_INTERNAL_EXCEPTION_CODE);
			e.printStackTrace();
		}
		return baseResponse;
	}

	/**
	 * 查询品牌
	 */
	@Override
	public BrandMapperDto queryBrand(String id) {
		BrandMapperDto brandMapperDto = new BrandMapperDto();
		// Returns null for an unknown id rather than an empty DTO. Only id, name and the matched
		// standard brand id are copied.
		ProviderProductBrand providerProductBrand = providerProductBrandRepos.findOne(id);
		 if(!Lang.isEmpty(providerProductBrand)){
			 brandMapperDto.setId(providerProductBrand.getId());
			 brandMapperDto.setName(providerProductBrand.getName());
			 brandMapperDto.setProductBrandId(providerProductBrand.getProductBrandId());
			 return brandMapperDto;
		 }
		 return null;
	}

	/**
	 * 删除品牌
	 */
	@Transactional
	@Override
	public BaseResponse<String> deleteBrand(String brandId) {
		BaseResponse<String> baseResponse = null;
		try {
			// Checks run in a fixed order: missing id, then unknown brand, then already
			// soft-deleted. Each case returns its own result code.
			if (Lang.isEmpty(brandId)) {
				 return new BaseResponse<String>(false, MessageDictionary.RETURN_NULL_PARAM_ERROR_MESSAGE, "", MessageDictionary.RETURN_RUNTIME_CONDITION_MISSING_CODE);
			}
			ProviderProductBrand providerProductBrand = providerProductBrandRepos.findOne(brandId);
			if (Lang.isEmpty(providerProductBrand)) {
				return new BaseResponse<String>(false, MessageDictionary.RETURN_NO_EXIST_BRAND_MESSAGE, "", MessageDictionary.RETURN_NO_EXIST_OBJECT_CODE);
			}
			if (!Lang.isEmpty(providerProductBrand) && providerProductBrand.getIsDelete() == true) {
				return new BaseResponse<String>(false, MessageDictionary.RETURN_ALREADY_LOGIC_DELETE_BRAND_MESSAGE, "", MessageDictionary.RETURN_ALREADY_LOGIC_DELETE_CODE);
			}
			// This is a soft delete; the row stays in place and is only flagged, so the other
			// queries here must filter on `isDelete`.
			providerProductBrand.setIsDelete(true);
			providerProductBrandRepos.save(providerProductBrand);
			baseResponse = new BaseResponse<String>(true, MessageDictionary.RETURN_SUCCESS_MESSAGE, "", MessageDictionary.RETURN_SUCCESS_CODE);
		} catch (Exception e) {
			e.printStackTrace();
			baseResponse = new BaseResponse<String>(false, MessageDictionary.RETURN_INTERNAL_ERROR_MESSAGE, "", MessageDictionary.RETURN_INTERNAL_EXCEPTION_CODE);
		}
		return baseResponse;
	}

	/**
	 * boos系统-根据供应链品牌ID查找有多少供应商品牌和供应商型号匹配了
	 */
	@Override
	public int findCountByStandardBrandId(String standardBrandId) {
		// Delegates the count to the repository query that is keyed on the standard brand id.
		return providerProductBrandRepos.findByProductBrandId(standardBrandId);
	}

	/**
	 * BOOS后台，全量分页查询品牌
	 */
	@Override
	public PageVo<BrandMapperDto> pageQueryForMapper(BrandMapperQueryVo brandMapperQueryVo, Pageable pageable) {
		PageVo<BrandMapperDto> pageVo = new PageVo<BrandMapperDto>();
		try {
			List<Object> argsList = new ArrayList<Object>();
			StringBuffer sb = new StringBuffer("");
			// The left joins keep supplier brands that have no matched standard brand or no store
			// extension row. In those cases `productBrandName` or `storeName` comes back null.
			String selectStr = "select a.id as id,a.store_id as storeId ,a.name as name,a.match_source as matchSource,a.match_flag as matchFlag,a.product_brand_id as productBrandId,pb.name as productBrandName,c.store_name as storeName from provider_product_brand a  left join product_brand pb on pb.id = a.product_brand_id  left join store b on a.store_id = b.id  left join store_ext c on c.store_id = b.id ";
			// `1=1` lets every optional filter below start with " and " without tracking whether
			// it is the first one.
			String whereStr = " where 1=1 ";
			sb.append(selectStr).append(whereStr);
			if(!Lang.isEmpty(brandMapperQueryVo)){
				//品牌来源
				if (!Lang.isEmpty(brandMapperQueryVo.getStoreId())) {
					sb.append(" and a.store_id like ?");
					// The store id is matched as a substring, not exactly.
					argsList.add("%" + brandMapperQueryVo.getStoreId() + "%");
				}
				//是否匹配
				if (!Lang.isEmpty(brandMapperQueryVo.getMatchFlag())) {
					sb.append(" and a.match_flag = ?");
					argsList.add(brandMapperQueryVo.getMatchFlag());
				}
				if (!Lang.isEmpty(brandMapperQueryVo.getMatchSource())) {
					sb.append(" and a.match_source = ?");
					argsList.add(brandMapperQueryVo.getMatchSource());
				}
				//标准品牌名称
				if (!Lang.isEmpty(brandMapperQueryVo.getProductBrandName())) {
					sb.append(" and pb.name like ?");
					argsList.add("%" + brandMapperQueryVo.getProductBrandName() + "%");
				}
				if (!Lang.isEmpty(brandMapperQueryVo.getName())) {
					sb.append(" and a.name like ?");
					argsList.add("%" + brandMapperQueryVo.getName() + "%");
				}
				// The name conditions below are joined by their own AND/OR and then bracketed as one
				// condition, so an OR between names does not escape the filters above.
				int nameStart = sb.length();
				// A name is added only when its link code is "1" (LIKE with wildcards) or "2"
				// (exact). Any other code silently drops that name and its argument.
				if (!Lang.isEmpty(brandMapperQueryVo.getNameOne())) {
					if ("1".equals(brandMapperQueryVo.getLinkOne())) {
						sb.append(" and a.name like ?");
						argsList.add("%" + brandMapperQueryVo.getNameOne() + "%");
					}
					if ("2".equals(brandMapperQueryVo.getLinkOne())) {
						sb.append(" and a.name = ?");
						argsList.add(brandMapperQueryVo.getNameOne());
					}

				}
				if (!Lang.isEmpty(brandMapperQueryVo.getNameTwo())) {
					// A join code of "1" joins this name with OR. Any other value, including null,
					// joins it with AND.
					if ("1".equals(brandMapperQueryVo.getJoinOne())) {
						if ("1".equals(brandMapperQueryVo.getLinkTwo())) {
							sb.append(" or a.name like ?");
							argsList.add("%" + brandMapperQueryVo.getNameTwo() + "%");
						} else if ("2".equals(brandMapperQueryVo.getLinkTwo())) {
							sb.append(" or a.name = ?");
							argsList.add(brandMapperQueryVo.getNameTwo());
						}
					} else {
						if ("1".equals(brandMapperQueryVo.getLinkTwo())) {
							sb.append(" and a.name like ?");
							argsList.add("%" + brandMapperQueryVo.getNameTwo() + "%");
						} else if ("2".equals(brandMapperQueryVo.getLinkTwo())) {
							sb.append(" and a.name = ?");
							argsList.add(brandMapperQueryVo.getNameTwo());
						}

					}
				}
				if (!Lang.isEmpty(brandMapperQueryVo.getNameThree())) {
					if ("1".equals(brandMapperQueryVo.getJoinTwo())) {
						if ("1".equals(brandMapperQueryVo.getLinkThree())) {
							sb.append(" or a.name like ?");
							argsList.add("%" + brandMapperQueryVo.getNameThree() + "%");
						} else if ("2".equals(brandMapperQueryVo.getLinkThree())) {
							sb.append(" or a.name = ?");
							argsList.add(brandMapperQueryVo.getNameThree());
						}
					} else {
						if ("1".equals(brandMapperQueryVo.getLinkThree())) {
							sb.append(" and a.name like ?");
							argsList.add("%" + brandMapperQueryVo.getNameThree() + "%");
						} else if ("2".equals(brandMapperQueryVo.getLinkThree())) {
							sb.append(" and a.name = ?");
							argsList.add(brandMapperQueryVo.getNameThree());
						}
					}
				}
				// Swaps the leading conjunction of the name block for " and (" and closes it. For
				// example, " and a.name like ? or a.name = ?" becomes " and (a.name like ? or
				// a.name = ?)", which keeps the OR inside the brackets.
				if (sb.length() > nameStart) {
					sb.replace(nameStart, sb.indexOf("a.name", nameStart), " and (").append(")");
				}
			}
			Object[] argsArray = argsList.toArray();
			// The `Pageable` page number is passed to `queryByPage` unchanged. Arguments stay in
			// the same order as their placeholders because each one is added right after its
			// clause is appended.
			pageVo = queryByPage.query(sb.toString(), BrandMapperDto.class,pageable.getPageNumber(), pageable.getPageSize(),argsArray);
			System.out.println(pageVo);
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the response-returning methods, this one rethrows failures as an unchecked
			// exception.
			throw new RuntimeException(e);
		}
		return  pageVo;
	}

	@Override
	public BrandMapperDto findById(String id) {
		ProviderProductBrand providerProductBrand = providerProductBrandRepos.findOne(id);
		// Maps the entity to a `BrandMapperDto` through Orika, with no existence check of its own.
		return mapperFacade.map(providerProductBrand,BrandMapperDto.class);
	}

	@Override
	public Boolean bindStandardBrand(String id, String productBrandId) {
		// Both the supplier brand and an undeleted standard brand must exist; otherwise the method
		// returns false and changes nothing.
		ProviderProductBrand providerProductBrand = providerProductBrandRepos.findOne(id);
		if (Lang.isEmpty(providerProductBrand)) {
			return false;
		}
		ProductBrandDto productBrandDto = productBrandApi.findByIdAndIsDelete(productBrandId,false);
		if (Lang.isEmpty(productBrandDto)) {
			return false;
		}
		providerProductBrand.setProductBrandId(productBrandId);
		providerProductBrand.setMatchFlag("1");
		// Match source "2" marks a manual binding, while "1" is set by the automatic match in
		// `saveBrand`.
		providerProductBrand.setMatchSource("2");
		providerProductBrand.setProductBrandName(productBrandDto.getName());
		providerProductBrandRepos.save(providerProductBrand);

		//更新供应商spu，sku
		BrandVo brandVo = new BrandVo();
		// Only the standard brand id is set on the VO passed on to the product mapping update.
		brandVo.setId(productBrandDto.getId());
		//更新该供应商的供应商商品
		productModelService.updateProviderProductMappingInfo(id,false,brandVo);
		return true;
	}

	@Override
	public Boolean cancelBindStandardBrand(String id) {
		ProviderProductBrand providerProductBrand = providerProductBrandRepos.findOne(id);
		if (Lang.isEmpty(providerProductBrand)) {
			return false;
		}
		// Clears the binding back to the same unmatched state that `saveBrand` sets when no match
		// is found.
		providerProductBrand.setProductBrandId(null);
		providerProductBrand.setMatchFlag("0");
		providerProductBrand.setMatchSource("0");
		providerProductBrand.setProductBrandName(null);
		providerProductBrandRepos.save(providerProductBrand);
		//更新供应商spu，sku
		BrandVo brandVo = new BrandVo();
		//更新该供应商的供应商商品
		productModelService.updateProviderProductMappingInfo(id,false,brandVo);

		return true;
	}

	private String[] splitName(String initBrand){
		// Splits on a full-width or ASCII opening parenthesis or on a slash. Each piece is
		// trimmed, its inner whitespace runs are collapsed to one space, and its closing
		// parentheses are stripped. For example, "甲乙 (Abc  Def)" gives ["甲乙", "Abc Def"].
		String [] initStrings = initBrand.split("（|\\(|\\/");
		int size = initStrings.length;

		for(int i = 0 ; i < size ; i++){
			initStrings[i] = initStrings[i].trim().replaceAll("\\s+"," ").replaceAll("）|\\)","");
		}
		return initStrings;
	}

	/**
	 * 进行品牌匹配
	 */
	private List<BrandVo> findProductBrand(String ch_name,String en_name){

		List<Object> argList = new ArrayList<>();
		StringBuffer sb = new StringBuffer();
		List<BrandVo> list = new ArrayList<>();
		if(!Lang.isEmpty(ch_name) || !Lang.isEmpty(en_name)){
			String selectStr = "select id,name from product_brand pb where 1=1 ";
			sb.append(selectStr);
			// When both parts exist, either one may match: the Chinese name exactly, or the
			// English name case-insensitively through `lower()` on both sides.
			if(!Lang.isEmpty(ch_name) && !Lang.isEmpty(en_name)){
				sb.append(" and (ch_name = ? or lower(en_name) = ?)");
				argList.add(ch_name);
				argList.add(en_name.toLowerCase());
			}else if(!Lang.isEmpty(ch_name)){
				sb.append(" and ch_name = ? ");
				argList.add(ch_name);
			}else if(!Lang.isEmpty(en_name)){
				sb.append(" and lower(en_name) = ?");
				argList.add(en_name.toLowerCase());
			}else{
				sb.append(" and 1 = 2");
			}
			sb.append(" and is_delete = ? ");
			// The deleted flag is bound as the string "0" here, where other queries bind a
			// boolean.
			argList.add("0");
			// `BeanPropertyRowMapper` fills `BrandVo` from the `id` and `name` columns by matching
			// names.
			list =jdbcTemplate.query(sb.toString(),argList.toArray(), new BeanPropertyRowMapper<BrandVo>(BrandVo.class));
		}
		return list ;
	}

	/**
	 * 查询供应商品牌所属的店铺
	 */
	@Override
	public List<BrandMapperDto> findStores() {
		// The comma join keeps only stores that have a `store_ext` row, and `distinct` gives one
		// row per store and name pair.
		String querySQL = " select distinct ppd.store_id as storeId,se.store_name as storeName from provider_product_brand ppd , store_ext se where ppd.store_id = se.store_id" ;
		return jdbcTemplate.query(querySQL,new BeanPropertyRowMapper<BrandMapperDto>(BrandMapperDto.class));
	}

	@Override
	public ProviderProductBrandVo findBrandByNameAndStoreId(String brandName, String storeId){
		// Returns the first undeleted match mapped to a VO, or null when none is found.
		List<ProviderProductBrand> providerProductBrands = providerProductBrandRepos.findByNameAndStoreIdAndIsDelete(brandName,storeId,false);
		if(!Lang.isEmpty(providerProductBrands)){
			return mapperFacade.map(providerProductBrands.get(0),ProviderProductBrandVo.class);
		}
		return null;
	}

	/**
	 *根据平台分类商品所属企业的供应商企业分类
	 */
	@Override
	public List<String> findStoresOfProviderByProductCategoryId(String productCategoryId) {
		// Finds distinct store ids whose undeleted fashion rows link to a provider product in the
		// given category, with both rows required to share the same store.
		String querySql = " select distinct pg.store_id from PROVIDER_PRODUCT_FASHION pg , provider_product ppm where pg.PROVIDER_PRODUCT_ID = ppm.ID and pg.store_id = ppm.store_id and pg.is_delete = ? and ppm.product_category_id = ? ";
		return jdbcTemplate.queryForList(querySql,new Object[]{false,productCategoryId},String.class);
	}

	@Override
	public void updateProviderBrandMappingInfo(BrandVo brandVo) {
		// Passes the VO's id and name straight to the repository's bulk update.
		providerProductBrandRepos.updateProviderBrandMappingInfo(brandVo.getId(),brandVo.getName());
	}


}
