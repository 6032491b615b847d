package utils.sql;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Stand-in for the company library's paged SQL query: a small replacement that counts the given
 * SQL and reads one page of it with JdbcTemplate. Page numbers start at 0.
 */
public class QueryByPage {
    private final JdbcTemplate jdbcTemplate;

    public QueryByPage(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    public <T> PageVo<T> query(String sql, Class<T> clazz, int pageNo, int pageSize, Object... args) {
        Long total = jdbcTemplate.queryForObject("select count(*) from (" + sql + ") t", args, Long.class);
        Object[] pageArgs = new Object[args.length + 2];
        System.arraycopy(args, 0, pageArgs, 0, args.length);
        pageArgs[args.length] = pageSize;
        pageArgs[args.length + 1] = pageNo * pageSize;
        List<T> list = jdbcTemplate.query(sql + " limit ? offset ?", pageArgs, new BeanPropertyRowMapper<T>(clazz));
        return new PageVo<T>(list, pageNo, pageSize, total);
    }
}
