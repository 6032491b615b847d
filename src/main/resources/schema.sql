-- tables the given SQL reads that no entity of this service owns
create table if not exists product_brand (
    id varchar(64) primary key,
    name varchar(255),
    ch_name varchar(255),
    en_name varchar(255),
    is_delete tinyint(1) not null default 0
);
create table if not exists store (
    id varchar(64) primary key
);
create table if not exists store_ext (
    store_id varchar(64) primary key,
    store_name varchar(255)
);
