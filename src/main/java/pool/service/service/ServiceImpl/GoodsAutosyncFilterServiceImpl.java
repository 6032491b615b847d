/*
 * Registers a GoodsAutosyncFilterService bean; that interface declares no methods.
 */
package pool.service.service.ServiceImpl;

import org.springframework.stereotype.Service;

import pool.service.service.GoodsAutosyncFilterService;

@Service
public class GoodsAutosyncFilterServiceImpl implements GoodsAutosyncFilterService {
}
